package com.peltezo.stub;

/**
 * The actions for announcements, terminal notices, rotation zones and block yards.
 */
final class NoticeActions {
    private NoticeActions() {
    }

    static void register(PortServiceStub stub) {
    }
}

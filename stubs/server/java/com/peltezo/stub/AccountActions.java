package com.peltezo.stub;

/**
 * The actions for logins, sessions, the PSC right, tractor appointments and PSC nominations.
 */
final class AccountActions {
    private AccountActions() {
    }

    static void register(PortServiceStub stub) {
    }
}

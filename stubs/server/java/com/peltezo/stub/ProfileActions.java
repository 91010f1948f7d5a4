package com.peltezo.stub;

/**
 * The actions for the user profile: nickname, mobile number and password, with the verification codes it issues.
 */
final class ProfileActions {
    private ProfileActions() {
    }

    static void register(PortServiceStub stub) {
    }
}

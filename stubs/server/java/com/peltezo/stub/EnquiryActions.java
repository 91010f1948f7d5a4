package com.peltezo.stub;

/**
 * The actions for hot box, container, shipping line, vessel and voyage, and empty-return enquiries.
 */
final class EnquiryActions {
    private EnquiryActions() {
    }

    static void register(PortServiceStub stub) {
    }
}

package com.ixvodex.registration.ok.all;

/**
 * Injected into AllOkRegistrationActivity. The closing screen only moves on, so it holds no state
 * and no logic of its own.
 */
public class AllOkRegistrationController {
}

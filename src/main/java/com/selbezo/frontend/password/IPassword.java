/*
 * Callbacks the recovery fragments use to report each step to their host.
 */
package com.selbezo.frontend.password;

public interface IPassword {
    void onCode(String code);
    void onEmail(String email);
    String getEmail();
    void onPassword(String code, String password);
    void onNoCode();

}

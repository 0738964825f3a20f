/*
 * Callbacks a registration host receives as each sign-up step completes.
 */
package com.selbezo.frontend.registro;

public interface IRegistro {

    public void onEmailCompleted();
    public void onNameCompleted();
    public void onQuestionsCompleted(Boolean hasTyC);

}

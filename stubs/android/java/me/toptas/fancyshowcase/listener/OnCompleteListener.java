// Stand-in for FancyShowCaseView's OnCompleteListener (library not served here), written for this project.
package me.toptas.fancyshowcase.listener;

public interface OnCompleteListener {
    void onComplete();
}

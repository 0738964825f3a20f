// Stand-in for FancyShowCaseView's FocusShape (library not served here), written for this project.
package me.toptas.fancyshowcase;

public enum FocusShape { CIRCLE, ROUNDED_RECTANGLE }

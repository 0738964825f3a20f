// Stand-in for DiscreteScrollView's DSVScrollConfig (library not served here), written for this project.
package com.yarolegovich.discretescrollview;

public enum DSVScrollConfig { ENABLED, FORWARD_ONLY, BACKWARD_ONLY, DISABLED }

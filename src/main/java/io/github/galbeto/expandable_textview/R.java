package io.github.galbeto.expandable_textview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        /** 
         * Customization of TextView, for customizing the limited max lines.
         */
        public static final int limitedMaxLines = 0x7f040335;

        /** 
         * Customization of TextView, for customizing the original text.
         */
        public static final int originalText = 0x7f0403f9;

        /** 
         * Customization of TextView, for customizing the expand action text.
         */
        public static final int expandAction = 0x7f04020c;

        /** 
         * Customization of TextView, for customizing the expand action color.
         */
        public static final int expandActionColor = 0x7f04020d;
    }

    public static final class styleable {
        private styleable() {}

        /** 
         * The customization attributes for ExpandableTextView.
         */
        public static final int[] ExpandableTextView = {
            0x7f04020c,     //0
            0x7f04020d,     //1
            0x7f040335,     //2
            0x7f0403f9      //3
        };

        /**
          * @attr name attr/limitedMaxLines
          */
        public static final int ExpandableTextView_limitedMaxLines = 2;
        /**
          * @attr name attr/originalText
          */
        public static final int ExpandableTextView_originalText = 3;
        /**
          * @attr name attr/expandAction
          */
        public static final int ExpandableTextView_expandAction = 0;
        /**
          * @attr name attr/expandActionColor
          */
        public static final int ExpandableTextView_expandActionColor = 1;
    }
}

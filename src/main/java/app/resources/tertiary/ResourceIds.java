/*
 * Declares a third set of packed int resource ids, whose nested holders, field names and values
 * match app.resources.primary entry for entry. Attribute, flag, view, string and other ids sit in
 * holders that share one middle byte each, for example IdRes 0x7f0a. StyleableRes pairs int[]
 * attribute arrays with small position fields. All fields are mutable statics, so a change made at
 * runtime or to one package's source does not reach the other packages' copies.
 */
package app.resources.tertiary;

/**
 * Acts only as a namespace; the private constructor stops instantiation.
 */
public final class ResourceIds {

    private ResourceIds() {}

    /**
     * Attribute ids with prefix 0x7f04. C to H and B, I, J, K, L are copied as literals into
     * styleableArrG and styleableArrO, and A into styleableArrA.
     */
    public static final class AttrRes {

        private AttrRes() {}

        /**
         * attrFormatA at 0x7f040038 is far below the others, which start at 0x7f04025c.
         */
        public static int attrFormatA = 0x7f040038;
        public static int attrFormatB = 0x7f04025c;
        public static int attrFormatC = 0x7f04025e;
        public static int attrFormatD = 0x7f04025f;
        public static int attrFormatE = 0x7f040260;
        public static int attrFormatF = 0x7f040261;
        public static int attrFormatG = 0x7f040262;
        public static int attrFormatH = 0x7f040263;
        /**
         * The gap at 0x7f040264 is deliberate to this holder only: that id still appears in
         * styleableArrG.
         */
        public static int attrFormatI = 0x7f040265;
        public static int attrFormatJ = 0x7f040266;
        public static int attrFormatK = 0x7f040267;
        public static int attrFormatL = 0x7f040577;
    }

    public static final class BoolRes {

        private BoolRes() {}

        /**
         * Two neighbouring flags at 0x2e8 and 0x2e9, then two isolated ones at 0x46b and 0x473.
         */
        public static int boolFlagA = 0x7f0602e8;
        public static int boolFlagB = 0x7f0602e9;
        public static int boolFlagC = 0x7f06046b;
        public static int boolFlagD = 0x7f060473;
    }

    public static final class DimenRes {

        private DimenRes() {}

        /**
         * The color-named fields hold 0x7f07 values, in runs 0x374 to 0x37a and 0x57c to 0x58a.
         */
        public static int colorA = 0x7f070374;
        public static int colorB = 0x7f070375;
        public static int colorC = 0x7f070376;
        public static int colorD = 0x7f070377;
        public static int colorE = 0x7f070378;
        public static int colorF = 0x7f070379;
        public static int colorG = 0x7f07037a;
        public static int colorH = 0x7f07057c;
        public static int colorI = 0x7f07057d;
        public static int colorJ = 0x7f07057e;
        public static int colorK = 0x7f07057f;
        public static int colorL = 0x7f070580;
        public static int colorM = 0x7f070581;
        public static int colorN = 0x7f070582;
        public static int colorO = 0x7f070583;
        public static int colorP = 0x7f070584;
        public static int colorQ = 0x7f070585;
        public static int colorR = 0x7f070586;
        public static int colorS = 0x7f070587;
        public static int colorT = 0x7f070588;
        public static int colorU = 0x7f070589;
        public static int colorV = 0x7f07058a;
    }

    public static final class DrawableRes {

        private DrawableRes() {}

        /**
         * The dimen-named fields hold 0x7f08 values, skipping 0x26d and 0x26f.
         */
        public static int dimenA = 0x7f080266;
        public static int dimenB = 0x7f080267;
        public static int dimenC = 0x7f080268;
        public static int dimenD = 0x7f080269;
        public static int dimenE = 0x7f08026a;
        public static int dimenF = 0x7f08026b;
        public static int dimenG = 0x7f08026c;
        public static int dimenH = 0x7f08026e;
        public static int dimenI = 0x7f080270;
        public static int dimenJ = 0x7f080271;
        public static int dimenK = 0x7f080272;
        public static int dimenL = 0x7f080273;
    }

    public static final class IdRes {

        private IdRes() {}

        /**
         * Declaration alternates each letter with its letter-0 partner. The plain letters and CapA
         * to CapG fill 0x0014 to 0x0034 without a gap, 33 ids, while the partners lie between
         * 0x05f5 and 0x0833.
         */
        public static int viewIdA = 0x7f0a0014;
        public static int viewIdA0 = 0x7f0a05f5;
        public static int viewIdB = 0x7f0a0015;
        public static int viewIdB0 = 0x7f0a06f3;
        public static int viewIdC = 0x7f0a0016;
        public static int viewIdC0 = 0x7f0a06f5;
        public static int viewIdD = 0x7f0a0017;
        public static int viewIdD0 = 0x7f0a07dc;
        public static int viewIdE = 0x7f0a0018;
        public static int viewIdE0 = 0x7f0a07dd;
        public static int viewIdF = 0x7f0a0019;
        public static int viewIdF0 = 0x7f0a07de;
        public static int viewIdG = 0x7f0a001a;
        public static int viewIdG0 = 0x7f0a07df;
        public static int viewIdH = 0x7f0a001b;
        public static int viewIdH0 = 0x7f0a07e8;
        public static int viewIdI = 0x7f0a001c;
        public static int viewIdI0 = 0x7f0a07ea;
        public static int viewIdJ = 0x7f0a001d;
        public static int viewIdJ0 = 0x7f0a07eb;
        public static int viewIdK = 0x7f0a001e;
        public static int viewIdK0 = 0x7f0a07ec;
        public static int viewIdL = 0x7f0a001f;
        public static int viewIdL0 = 0x7f0a0804;
        public static int viewIdM = 0x7f0a0020;
        public static int viewIdM0 = 0x7f0a0805;
        public static int viewIdN = 0x7f0a0021;
        public static int viewIdN0 = 0x7f0a0821;
        public static int viewIdO = 0x7f0a0022;
        public static int viewIdO0 = 0x7f0a0833;
        public static int viewIdP = 0x7f0a0023;
        public static int viewIdQ = 0x7f0a0024;
        public static int viewIdR = 0x7f0a0025;
        public static int viewIdS = 0x7f0a0026;
        public static int viewIdT = 0x7f0a0027;
        public static int viewIdU = 0x7f0a0028;
        public static int viewIdV = 0x7f0a0029;
        public static int viewIdW = 0x7f0a002a;
        public static int viewIdX = 0x7f0a002b;
        public static int viewIdY = 0x7f0a002c;
        public static int viewIdZ = 0x7f0a002d;
        public static int viewIdCapA = 0x7f0a002e;
        public static int viewIdCapB = 0x7f0a002f;
        public static int viewIdCapC = 0x7f0a0030;
        public static int viewIdCapD = 0x7f0a0031;
        public static int viewIdCapE = 0x7f0a0032;
        public static int viewIdCapF = 0x7f0a0033;
        public static int viewIdCapG = 0x7f0a0034;
        /**
         * CapH to CapZ continue upward in uneven steps, from 0x0041 to 0x05f4.
         */
        public static int viewIdCapH = 0x7f0a0041;
        public static int viewIdCapI = 0x7f0a0043;
        public static int viewIdCapJ = 0x7f0a0044;
        public static int viewIdCapK = 0x7f0a004c;
        public static int viewIdCapL = 0x7f0a004e;
        public static int viewIdCapM = 0x7f0a007d;
        public static int viewIdCapN = 0x7f0a00a5;
        public static int viewIdCapO = 0x7f0a0177;
        public static int viewIdCapP = 0x7f0a029d;
        public static int viewIdCapQ = 0x7f0a035f;
        public static int viewIdCapR = 0x7f0a03e7;
        public static int viewIdCapS = 0x7f0a03ec;
        public static int viewIdCapT = 0x7f0a0473;
        public static int viewIdCapU = 0x7f0a0487;
        public static int viewIdCapV = 0x7f0a050a;
        public static int viewIdCapW = 0x7f0a050d;
        public static int viewIdCapX = 0x7f0a05ec;
        public static int viewIdCapY = 0x7f0a05f3;
        public static int viewIdCapZ = 0x7f0a05f4;
    }

    public static final class LayoutRes {

        private LayoutRes() {}

        /**
         * A lone 0x7f0b id; its field name is the only entry in this holder.
         */
        public static int integerA = 0x7f0b003c;
    }

    public static final class MipmapRes {

        private MipmapRes() {}

        /**
         * Seven 0x7f0d values, including 0x00e2.
         */
        public static int layoutA = 0x7f0d00e2;
        public static int layoutB = 0x7f0d021c;
        public static int layoutC = 0x7f0d021d;
        public static int layoutD = 0x7f0d0225;
        public static int layoutE = 0x7f0d0226;
        public static int layoutF = 0x7f0d022a;
        public static int layoutG = 0x7f0d022b;
    }

    public static final class StyleRes {

        private StyleRes() {}

        public static int styleA = 0x7f120310;
    }

    public static final class StringRes {

        private StringRes() {}

        /**
         * The same seven 0x7f13 ids as the other packages.
         */
        public static int stringA = 0x7f130216;
        public static int stringB = 0x7f130217;
        public static int stringC = 0x7f130219;
        public static int stringD = 0x7f13021c;
        public static int stringE = 0x7f13021e;
        public static int stringF = 0x7f130393;
        public static int stringG = 0x7f130394;
    }

    public static final class StyleableRes {

        private StyleableRes() {}

        /**
         * Positions into the arrays declared last. The highest, 11, works only with the 12-entry
         * styleableArrZ; equal values such as 0 across fields are normal because each indexes its
         * own array.
         */
        public static int styleableB = 0x0001;
        public static int styleableC = 0x0002;
        public static int styleableD = 0x0003;
        public static int styleableE = 0x0004;
        public static int styleableF = 0x0005;
        public static int styleableG = 0x0006;
        public static int styleableH = 0x0007;
        public static int styleableI = 0x0008;
        public static int styleableJ = 0x0009;
        public static int styleableK = 0x000a;
        public static int styleableL = 0x000b;
        public static int styleableO = 0x0001;
        public static int styleableCapA = 0x0000;
        public static int styleableN = 0x0000;
        public static int styleableLowB = 0x0000;

        /**
         * Maximum 4, in range for the five-entry styleableArrA.
         */
        public static int styleableC1 = 0x0001;
        public static int styleableD2 = 0x0002;
        public static int styleableE3 = 0x0003;
        public static int styleableF4 = 0x0004;
        public static int styleableH0 = 0x0000;

        /**
         * Maximum 6, in range for the seven-entry styleableArrG.
         */
        public static int styleableI1 = 0x0001;
        public static int styleableJ2 = 0x0002;
        public static int styleableK3 = 0x0003;
        public static int styleableL4 = 0x0004;
        public static int styleableM5 = 0x0005;
        public static int styleableN6 = 0x0006;
        public static int styleableP0 = 0x0000;

        /**
         * Maximum 9, in range for the ten-entry styleableArrO.
         */
        public static int styleableQ1 = 0x0001;
        public static int styleableR2 = 0x0002;
        public static int styleableS3 = 0x0003;
        public static int styleableT4 = 0x0004;
        public static int styleableU5 = 0x0005;
        public static int styleableV6 = 0x0006;
        public static int styleableW7 = 0x0007;
        public static int styleableX8 = 0x0008;
        public static int styleableY9 = 0x0009;


        /**
         * Arrays keep ascending order with 0x01-prefixed ids before 0x7f ones; styleableArrA ends
         * with 0x7f0402d7, an id not named in AttrRes.
         */
        public static int[] styleableArrA = new int[] { 0x010101a5, 0x0101031f, 0x01010647, 0x7f040038, 0x7f0402d7 };
        public static int[] styleableArrZ = new int[] { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };


        public static int[] styleableArrM = new int[] { 0x010101a5, 0x01010514 };


        /**
         * Entries 0 to 5 are AttrRes C to H; entry 6, 0x7f040264, has no field.
         */
        public static int[] styleableArrG = new int[] { 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264 };


        /**
         * Five 0x01-prefixed ids precede the five 0x7f ids copied from AttrRes B, I, J, K and L.
         */
        public static int[] styleableArrO = new int[] { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,   0x7f04025c, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040577 };
    }
}

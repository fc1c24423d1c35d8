package app.resources2;

public final class R {
    
    /** Prevent instantiation */
    private R() {
    }
    
    public static final class Attr {
        public static int attr01 = 2130968632;
        public static int attr02 = 2130969180;
        public static int attr03 = 2130969182;
        public static int attr04 = 2130969183;
        public static int attr05 = 2130969184;
        public static int attr06 = 2130969185;
        public static int attr07 = 2130969186;
        public static int attr08 = 2130969187;
        public static int attr09 = 2130969189;
        public static int attr10 = 2130969190;
        public static int attr11 = 2130969191;
        public static int attr12 = 2130969975;
        
        /** Prevent instantiation */
        private Attr() {
        }
    }

    public static final class Color2 {
        public static int color01 = 2131100392;
        public static int color02 = 2131100393;
        public static int color03 = 2131100779;
        public static int color04 = 2131100787;
        
        /** Prevent instantiation */
        private Color2() {
        }
    }

    public static final class Dimen {
        public static int dimen01 = 2131166068;
        public static int dimen02 = 2131166069;
        public static int dimen03 = 2131166070;
        public static int dimen04 = 2131166071;
        public static int dimen05 = 2131166072;
        public static int dimen06 = 2131166073;
        public static int dimen07 = 2131166074;
        public static int dimen08 = 2131166588;
        public static int dimen09 = 2131166589;
        public static int dimen10 = 2131166590;
        public static int dimen11 = 2131166591;
        public static int dimen12 = 2131166592;
        public static int dimen13 = 2131166593;
        public static int dimen14 = 2131166594;
        public static int dimen15 = 2131166595;
        public static int dimen16 = 2131166596;
        public static int dimen17 = 2131166597;
        public static int dimen18 = 2131166598;
        public static int dimen19 = 2131166599;
        public static int dimen20 = 2131166600;
        public static int dimen21 = 2131166601;
        public static int dimen22 = 2131166602;
        
        /** Prevent instantiation */
        private Dimen() {
        }
    }

    public static final class Drawable2 {
        public static int drawable01 = 2131231334;
        public static int drawable02 = 2131231335;
        public static int drawable03 = 2131231336;
        public static int drawable04 = 2131231337;
        public static int drawable05 = 2131231338;
        public static int drawable06 = 2131231339;
        public static int drawable07 = 2131231340;
        public static int drawable08 = 2131231342;
        public static int drawable09 = 2131231344;
        public static int drawable10 = 2131231345;
        public static int drawable11 = 2131231346;
        public static int drawable12 = 2131231347;
        
        /** Prevent instantiation */
        private Drawable2() {
        }
    }

    public static final class Id {
        public static int id27 = 2131363873;
        public static int id28 = 2131363891;
        public static int id01 = 2131361857;
        public static int id02 = 2131361859;
        public static int id03 = 2131361860;
        public static int id04 = 2131361868;
        public static int id05 = 2131361870;
        public static int id06 = 2131361917;
        public static int id07 = 2131361957;
        public static int id08 = 2131362167;
        public static int id09 = 2131362655;
        public static int id10 = 2131362791;
        public static int id11 = 2131362796;
        public static int id12 = 2131362931;
        public static int id13 = 2131362951;
        public static int id14 = 2131363082;
        public static int id15 = 2131363085;
        public static int id16 = 2131363308;
        public static int id17 = 2131363315;
        public static int id18 = 2131363316;
        public static int id19 = 2131363317;
        public static int id20 = 2131363571;
        public static int id21 = 2131363573;
        public static int id22 = 2131363818;
        public static int id23 = 2131363819;
        public static int id24 = 2131363820;
        public static int id25 = 2131363844;
        public static int id26 = 2131363845;
        
        /** Prevent instantiation */
        private Id() {
        }
    }

    public static final class Layout2 {
        public static int layout01 = 2131427388;
        
        /** Prevent instantiation */
        private Layout2() {
        }
    }

    public static final class Menu {
        public static int menu01 = 2131558940;
        public static int menu02 = 2131558941;
        public static int menu03 = 2131558949;
        public static int menu04 = 2131558950;
        public static int menu05 = 2131558954;
        public static int menu06 = 2131558955;
        
        /** Prevent instantiation */
        private Menu() {
        }
    }

    public static final class Style {
        public static int style01 = 2131886864;
        
        /** Prevent instantiation */
        private Style() {
        }
    }

    public static final class StringRes {
        public static int string01 = 2131952150;
        public static int string02 = 2131952151;
        public static int string03 = 2131952153;
        public static int string04 = 2131952156;
        public static int string05 = 2131952158;
        public static int string06 = 2131952531;
        public static int string07 = 2131952532;
        
        /** Prevent instantiation */
        private StringRes() {
        }
    }

    /**
     * Attribute arrays and the indices into them.
     */
    public static final class Styleable {
        public static int styleableArr04_0 = 0;
        public static int styleableArr04_1 = 1;
        public static int styleableArr04_2 = 2;
        public static int styleableArr04_3 = 3;
        public static int styleableArr04_4 = 4;
        public static int styleableArr04_5 = 5;
        public static int styleableArr04_6 = 6;
        public static int styleableArr04_7 = 7;
        public static int styleableArr04_8 = 8;
        public static int styleableArr04_9 = 9;
        public static int styleableArr04_10 = 10;
        public static int styleableArr04_11 = 11;
        public static int styleableArr05_0 = 0;
        public static int styleableArr05_1 = 1;
        public static int styleableArr01_0 = 0;
        public static int styleableArr01_1 = 1;
        public static int styleableArr01_2 = 2;
        public static int styleableArr01_3 = 3;
        public static int styleableArr01_4 = 4;
        public static int styleableArr02_0 = 0;
        public static int styleableArr02_1 = 1;
        public static int styleableArr02_2 = 2;
        public static int styleableArr02_3 = 3;
        public static int styleableArr02_4 = 4;
        public static int styleableArr02_5 = 5;
        public static int styleableArr02_6 = 6;
        public static int styleableArr03_0 = 0;
        public static int styleableArr03_1 = 1;
        public static int styleableArr03_2 = 2;
        public static int styleableArr03_3 = 3;
        public static int styleableArr03_4 = 4;
        public static int styleableArr03_5 = 5;
        public static int styleableArr03_6 = 6;
        public static int styleableArr03_7 = 7;
        public static int styleableArr03_8 = 8;
        public static int styleableArr03_9 = 9;
        public static int[] styleableArr01 = { 16843173, 16843551,
                16844359, 2130968632, 2130969303 };
        public static int[] styleableArr02 = { 2130969182, 2130969183,
                2130969184, 2130969185, 2130969186, 2130969187, 2130969188 };
        public static int[] styleableArr03 = { 16844082, 16844083,
                16844095, 16844143, 16844144, 2130969180, 2130969189,
                2130969190, 2130969191, 2130969975 };
        public static int[] styleableArr04 = { 16843165, 16843166,
                16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051 };
        public static int[] styleableArr05 = { 16843173, 16844052 };

        /** Prevent instantiation */
        private Styleable() {
        }
    }
    
}

package org.andengine.extension.physics.box2d;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f020000;
    }
    public static final class layout {
        public static final int main = 0x7f030000;
    }
    public static final class raw {
        public static final int sfx_107370_ring = 0x7f040000;
        public static final int sfx_110390_cartoon_siren_whistle = 0x7f040001;
        public static final int sfx_111325_fuse = 0x7f040002;
        public static final int sfx_1257_wood_hit_deep = 0x7f040003;
        public static final int sfx_132748_rat_laugh = 0x7f040004;
        public static final int sfx_148979_smash_fruit = 0x7f040005;
        public static final int sfx_15441_femal_uh = 0x7f040006;
        public static final int sfx_15_glass_ping = 0x7f040007;
        public static final int sfx_18654_gong = 0x7f040008;
        public static final int sfx_25042_pottery_smash = 0x7f040009;
        public static final int sfx_26875_jingle_kloing = 0x7f04000a;
        public static final int sfx_28913_tomato = 0x7f04000b;
        public static final int sfx_29304_btnclick = 0x7f04000c;
        public static final int sfx_35978_wood_hit = 0x7f04000d;
        public static final int sfx_3656_tomato = 0x7f04000e;
        public static final int sfx_3658_tomato = 0x7f04000f;
        public static final int sfx_43380_chick = 0x7f040010;
        public static final int sfx_49959_ratt_yell = 0x7f040011;
        public static final int sfx_52065_barrel = 0x7f040012;
        public static final int sfx_5216_tripple_smash = 0x7f040013;
        public static final int sfx_55001_kyti_hit_uh = 0x7f040014;
        public static final int sfx_60443_tada1 = 0x7f040015;
        public static final int sfx_71804_pot = 0x7f040016;
        public static final int sfx_80401_dynamite_explosion = 0x7f040017;
        public static final int sfx_83180_barrel = 0x7f040018;
        public static final int sfx_86324_glass_big_smash = 0x7f040019;
        public static final int sfx_87568_glass_smash = 0x7f04001a;
        public static final int sfx_93423_blabla = 0x7f04001b;
        public static final int sfx_95535_ppie = 0x7f04001c;
        public static final int sfx_95535_yu = 0x7f04001d;
        public static final int sfx_97977_kungfu_yell = 0x7f04001e;
        public static final int sfx_98341_punch1 = 0x7f04001f;
        public static final int sfx_98341_punch2 = 0x7f040020;
        public static final int sfx_98341_punch3 = 0x7f040021;
        public static final int sfx_99999_double_combo = 0x7f040022;
        public static final int sfx_99999_triple_combo = 0x7f040023;
        public static final int sfx_bird_crow = 0x7f040024;
        public static final int sfx_glass_shatter1 = 0x7f040025;
        public static final int sfx_hrnec_pot1 = 0x7f040026;
        public static final int sfx_plechovka_pot1 = 0x7f040027;
        public static final int sfx_puknuti_cartoon130 = 0x7f040028;
        public static final int sfx_swosh_hard = 0x7f040029;
        public static final int sfx_swosh_mid = 0x7f04002a;
        public static final int sfx_swosh_soft = 0x7f04002b;
    }
    public static final class string {
        public static final int app_name = 0x7f050000;
    }
}

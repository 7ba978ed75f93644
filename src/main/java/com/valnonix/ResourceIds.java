/*
 * Holds fixed int identifiers in sixteen nested groups and has no methods. Fifteen groups use a
 * common scheme. In each of them every value shares its quotient by 65536 (its upper 16 bits) with
 * the rest of its group and with no other group, and the remainder numbers the entry within the
 * group. For example, LayoutIds.a, 2130903041, is 32515 × 65536 + 1. The sixteenth group,
 * StyleableIds, holds two int arrays that repeat AttrIds values, together with small index
 * constants that select positions in those arrays.
 */
package com.valnonix;

/**
 * The outer class only gives the groups a namespace. Being final, it cannot be subclassed, and
 * because it declares no constructor, Java supplies a default public one. Each int field below
 * with a literal initializer is a constant variable, which javac copies into every class that
 * reads it. A changed number here therefore reaches those classes only after they are recompiled
 * as well.
 */
public final class ResourceIds {
    /**
     * This single-entry group has quotient 32515, the lowest of all the groups. Its only entry is
     * numbered 1, not 0, so a group's numbering need not start at zero.
     */
    public static final class LayoutIds {
        /**
         * This is 2130903040 + 1, that is, 32515 × 65536 + 1. Because it is a constant variable,
         * it, like every int field here, can serve as a case label in a switch on int.
         */
        public static final int a = 2130903041;
    }

    /**
     * These entries, with quotient 32516, are the only values that StyleableIds repeats. Its array
     * a holds the values of g, h and i, and its array e holds those of b, c, d, f, D, E and F. The
     * arrays copy the numbers rather than refer to the fields, so renumbering one of these fields
     * needs the same edit in StyleableIds.
     */
    public static final class AttrIds {
        /**
         * This is entry 65, since 2130968641 − 32516 × 65536 = 65. The next field, b, is entry
         * 124, so numbers are skipped and no entry can be found by adding a position to a base
         * value.
         */
        public static final int a = 2130968641;
        /**
         * b, c and d (2130968700, 2130968702 and 2130968704) are the first three elements of
         * StyleableIds.e, at indexes f = 0, g = 1 and h = 2 of that class.
         */
        public static final int b = 2130968700;
        public static final int c = 2130968702;
        public static final int d = 2130968704;
        public static final int e = 2130968879;
        /**
         * 2130968916 is element 3 of StyleableIds.e and is reached with that class's index i = 3.
         */
        public static final int f = 2130968916;
        /**
         * g, h and i are consecutive, at entries 672, 673 and 674. In this order they make up all
         * of StyleableIds.a, where the indexes b = 0, c = 1 and d = 2 select them.
         */
        public static final int g = 2130969248;
        public static final int h = 2130969249;
        public static final int i = 2130969250;
        public static final int j = 2130969466;
        public static final int k = 2130969633;
        public static final int l = 2130969634;
        public static final int m = 2130969635;
        public static final int n = 2130969636;
        public static final int o = 2130969659;
        /**
         * p through x are nine consecutive entries, numbered 1251 to 1259 (2130969827 to
         * 2130969835 minus 2130968576). y through C below form another run, entries 1344 to 1348.
         */
        public static final int p = 2130969827;
        public static final int q = 2130969828;
        public static final int r = 2130969829;
        public static final int s = 2130969830;
        public static final int t = 2130969831;
        public static final int u = 2130969832;
        public static final int v = 2130969833;
        public static final int w = 2130969834;
        public static final int x = 2130969835;
        public static final int y = 2130969920;
        public static final int z = 2130969921;
        /**
         * Names follow the sequence a to z, then A to Z, then the same letters with the suffix 0,
         * 1, 2 and so on. Each name is unique within its group but recurs in other groups, as
         * AttrIds.A and ColorIds.A do, so a reference must keep its group qualifier.
         */
        public static final int A = 2130969922;
        public static final int B = 2130969923;
        public static final int C = 2130969924;
        /**
         * D, E and F (entries 1419, 1421 and 1422) end StyleableIds.e as elements 4, 5 and 6,
         * reached with that class's indexes j, k and l.
         */
        public static final int D = 2130969995;
        public static final int E = 2130969997;
        public static final int F = 2130969998;
    }

    /**
     * This group has quotient 32518. No group uses 32517, so the quotients are not contiguous
     * either. Entries run from 31 (a) to 718 (E).
     */
    public static final class ColorIds {
        public static final int a = 2131099679;
        public static final int b = 2131099684;
        public static final int c = 2131099685;
        public static final int d = 2131099686;
        public static final int e = 2131099782;
        public static final int f = 2131099783;
        /**
         * The numbering jumps here, from entry 135 at f to 611 at g (2131100259 − 2131099648).
         * Entries o through t further down are consecutive, 690 to 695.
         */
        public static final int g = 2131100259;
        public static final int h = 2131100314;
        public static final int i = 2131100315;
        public static final int j = 2131100317;
        public static final int k = 2131100322;
        public static final int l = 2131100323;
        public static final int m = 2131100324;
        public static final int n = 2131100329;
        public static final int o = 2131100338;
        public static final int p = 2131100339;
        public static final int q = 2131100340;
        public static final int r = 2131100341;
        public static final int s = 2131100342;
        public static final int t = 2131100343;
        public static final int u = 2131100353;
        public static final int v = 2131100356;
        public static final int w = 2131100357;
        public static final int x = 2131100359;
        public static final int y = 2131100360;
        public static final int z = 2131100361;
        public static final int A = 2131100362;
        public static final int B = 2131100363;
        public static final int C = 2131100364;
        public static final int D = 2131100365;
        public static final int E = 2131100366;
    }

    /**
     * This group has quotient 32519 and thirty-eight fields, named a through L, at entries 85
     * (2131165269 − 2131165184) to 933.
     */
    public static final class DimenIds {
        public static final int a = 2131165269;
        public static final int b = 2131165273;
        public static final int c = 2131165274;
        public static final int d = 2131165275;
        public static final int e = 2131165276;
        public static final int f = 2131165347;
        public static final int g = 2131165410;
        public static final int h = 2131165411;
        public static final int i = 2131165435;
        public static final int j = 2131165436;
        public static final int k = 2131165447;
        public static final int l = 2131165449;
        public static final int m = 2131165451;
        public static final int n = 2131165460;
        /**
         * o is entry 469. The run p through w after it covers entries 629 to 636, so one field can
         * be followed by a gap of over a hundred unused numbers.
         */
        public static final int o = 2131165653;
        public static final int p = 2131165813;
        public static final int q = 2131165814;
        public static final int r = 2131165815;
        public static final int s = 2131165816;
        public static final int t = 2131165817;
        public static final int u = 2131165818;
        public static final int v = 2131165819;
        public static final int w = 2131165820;
        public static final int x = 2131165861;
        public static final int y = 2131165862;
        public static final int z = 2131165863;
        public static final int A = 2131165864;
        public static final int B = 2131165865;
        public static final int C = 2131165866;
        /**
         * D is entry 892 (2131166076 − 2131165184). G through K are the consecutive run 907 to
         * 911.
         */
        public static final int D = 2131166076;
        public static final int E = 2131166077;
        public static final int F = 2131166078;
        public static final int G = 2131166091;
        public static final int H = 2131166092;
        public static final int I = 2131166093;
        public static final int J = 2131166094;
        public static final int K = 2131166095;
        public static final int L = 2131166117;
    }

    /**
     * This group has quotient 32520 and entries from 88 (a) to 448 (G1). Wherever neighbouring
     * fields differ by one there is a consecutive run, such as b through o at entries 92 to 105.
     */
    public static final class DrawableIds {
        public static final int a = 2131230808;
        public static final int b = 2131230812;
        public static final int c = 2131230813;
        public static final int d = 2131230814;
        public static final int e = 2131230815;
        public static final int f = 2131230816;
        public static final int g = 2131230817;
        public static final int h = 2131230818;
        public static final int i = 2131230819;
        public static final int j = 2131230820;
        public static final int k = 2131230821;
        public static final int l = 2131230822;
        public static final int m = 2131230823;
        public static final int n = 2131230824;
        public static final int o = 2131230825;
        public static final int p = 2131230834;
        public static final int q = 2131230835;
        public static final int r = 2131230836;
        public static final int s = 2131230837;
        public static final int t = 2131230838;
        public static final int u = 2131230839;
        public static final int v = 2131230840;
        public static final int w = 2131230860;
        public static final int x = 2131230861;
        public static final int y = 2131230867;
        public static final int z = 2131230868;
        public static final int A = 2131230869;
        public static final int B = 2131230870;
        public static final int C = 2131230871;
        public static final int D = 2131230872;
        public static final int E = 2131230873;
        public static final int F = 2131230874;
        /**
         * G jumps to entry 234 (2131230954 − 2131230720) from 120 at F.
         */
        public static final int G = 2131230954;
        public static final int H = 2131230955;
        public static final int I = 2131230956;
        public static final int J = 2131230959;
        public static final int K = 2131230960;
        public static final int L = 2131230961;
        public static final int M = 2131230962;
        public static final int N = 2131230966;
        public static final int O = 2131230967;
        public static final int P = 2131230968;
        public static final int Q = 2131230969;
        public static final int R = 2131230970;
        public static final int S = 2131230972;
        public static final int T = 2131230973;
        public static final int U = 2131230974;
        public static final int V = 2131230975;
        public static final int W = 2131230976;
        public static final int X = 2131230977;
        public static final int Y = 2131230978;
        public static final int Z = 2131230979;
        /**
         * After Z the names continue with a digit suffix, so a0 follows Z, and later a1 follows
         * Z0. The suffix is part of the identifier and implies nothing about the value, which here
         * is entry 260.
         */
        public static final int a0 = 2131230980;
        public static final int b0 = 2131230981;
        public static final int c0 = 2131230982;
        public static final int d0 = 2131230983;
        public static final int e0 = 2131230984;
        public static final int f0 = 2131230985;
        public static final int g0 = 2131230986;
        public static final int h0 = 2131230987;
        public static final int i0 = 2131230988;
        public static final int j0 = 2131230990;
        public static final int k0 = 2131230991;
        public static final int l0 = 2131230992;
        public static final int m0 = 2131230993;
        public static final int n0 = 2131230994;
        public static final int o0 = 2131230995;
        public static final int p0 = 2131230999;
        public static final int q0 = 2131231000;
        public static final int r0 = 2131231001;
        public static final int s0 = 2131231006;
        public static final int t0 = 2131231007;
        public static final int u0 = 2131231008;
        public static final int v0 = 2131231009;
        public static final int w0 = 2131231010;
        public static final int x0 = 2131231011;
        public static final int y0 = 2131231012;
        public static final int z0 = 2131231013;
        public static final int A0 = 2131231014;
        public static final int B0 = 2131231015;
        public static final int C0 = 2131231016;
        public static final int D0 = 2131231017;
        public static final int E0 = 2131231018;
        public static final int F0 = 2131231019;
        public static final int G0 = 2131231020;
        public static final int H0 = 2131231021;
        public static final int I0 = 2131231022;
        public static final int J0 = 2131231023;
        public static final int K0 = 2131231024;
        public static final int L0 = 2131231025;
        public static final int M0 = 2131231026;
        /**
         * N0 is entry 357, after M0 at 306. Only the numbers differ by fifty-one; the names remain
         * adjacent.
         */
        public static final int N0 = 2131231077;
        public static final int O0 = 2131231078;
        public static final int P0 = 2131231079;
        public static final int Q0 = 2131231080;
        public static final int R0 = 2131231081;
        public static final int S0 = 2131231100;
        public static final int T0 = 2131231101;
        public static final int U0 = 2131231121;
        public static final int V0 = 2131231126;
        public static final int W0 = 2131231127;
        public static final int X0 = 2131231128;
        public static final int Y0 = 2131231129;
        public static final int Z0 = 2131231130;
        public static final int a1 = 2131231131;
        public static final int b1 = 2131231132;
        public static final int c1 = 2131231133;
        public static final int d1 = 2131231134;
        public static final int e1 = 2131231135;
        public static final int f1 = 2131231136;
        public static final int g1 = 2131231137;
        public static final int h1 = 2131231138;
        public static final int i1 = 2131231140;
        public static final int j1 = 2131231141;
        public static final int k1 = 2131231142;
        public static final int l1 = 2131231143;
        public static final int m1 = 2131231144;
        public static final int n1 = 2131231145;
        public static final int o1 = 2131231146;
        public static final int p1 = 2131231147;
        public static final int q1 = 2131231148;
        public static final int r1 = 2131231149;
        public static final int s1 = 2131231150;
        public static final int t1 = 2131231151;
        public static final int u1 = 2131231152;
        public static final int v1 = 2131231153;
        public static final int w1 = 2131231154;
        public static final int x1 = 2131231155;
        public static final int y1 = 2131231156;
        public static final int z1 = 2131231157;
        public static final int A1 = 2131231158;
        public static final int B1 = 2131231159;
        /**
         * After B1 at entry 439, the numbering skips to C1 at 442.
         */
        public static final int C1 = 2131231162;
        public static final int D1 = 2131231163;
        public static final int E1 = 2131231166;
        public static final int F1 = 2131231167;
        public static final int G1 = 2131231168;
    }

    /**
     * This group has quotient 32521 and entries 0, 1 and 2, so a equals exactly 32521 × 65536 =
     * 2131296256. An entry numbered zero is an ordinary member here, not a missing value.
     */
    public static final class IdIds {
        public static final int a = 2131296256;
        public static final int b = 2131296257;
        public static final int c = 2131296258;
    }

    /**
     * This group has quotient 32522 and a sole entry numbered 0 (2131361792 = 32522 × 65536).
     */
    public static final class IntegerIds {
        public static final int a = 2131361792;
    }

    /**
     * The largest group, with quotient 32523, runs from entry 81 (a, 2131427409 − 2131427328) to
     * entry 1117 (g6). Its names pass through plain letters and the suffixes 0 to 6.
     */
    public static final class StringIds {
        public static final int a = 2131427409;
        public static final int b = 2131427422;
        public static final int c = 2131427431;
        public static final int d = 2131427435;
        public static final int e = 2131427450;
        public static final int f = 2131427451;
        public static final int g = 2131427456;
        public static final int h = 2131427457;
        public static final int i = 2131427459;
        public static final int j = 2131427460;
        public static final int k = 2131427462;
        public static final int l = 2131427469;
        public static final int m = 2131427470;
        public static final int n = 2131427485;
        public static final int o = 2131427486;
        public static final int p = 2131427487;
        public static final int q = 2131427488;
        public static final int r = 2131427489;
        public static final int s = 2131427490;
        public static final int t = 2131427491;
        public static final int u = 2131427492;
        public static final int v = 2131427493;
        public static final int w = 2131427494;
        public static final int x = 2131427495;
        public static final int y = 2131427496;
        public static final int z = 2131427497;
        public static final int A = 2131427498;
        public static final int B = 2131427499;
        public static final int C = 2131427500;
        public static final int D = 2131427501;
        public static final int E = 2131427502;
        public static final int F = 2131427503;
        public static final int G = 2131427504;
        public static final int H = 2131427505;
        public static final int I = 2131427506;
        public static final int J = 2131427507;
        public static final int K = 2131427508;
        public static final int L = 2131427509;
        public static final int M = 2131427510;
        public static final int N = 2131427511;
        public static final int O = 2131427512;
        public static final int P = 2131427513;
        public static final int Q = 2131427514;
        public static final int R = 2131427515;
        public static final int S = 2131427516;
        public static final int T = 2131427517;
        public static final int U = 2131427518;
        public static final int V = 2131427519;
        public static final int W = 2131427520;
        public static final int X = 2131427521;
        public static final int Y = 2131427522;
        public static final int Z = 2131427523;
        public static final int a0 = 2131427524;
        public static final int b0 = 2131427525;
        public static final int c0 = 2131427529;
        public static final int d0 = 2131427534;
        public static final int e0 = 2131427536;
        public static final int f0 = 2131427545;
        public static final int g0 = 2131427546;
        public static final int h0 = 2131427547;
        public static final int i0 = 2131427557;
        public static final int j0 = 2131427558;
        public static final int k0 = 2131427559;
        public static final int l0 = 2131427560;
        public static final int m0 = 2131427561;
        public static final int n0 = 2131427562;
        public static final int o0 = 2131427563;
        public static final int p0 = 2131427564;
        public static final int q0 = 2131427565;
        public static final int r0 = 2131427566;
        public static final int s0 = 2131427567;
        public static final int t0 = 2131427568;
        public static final int u0 = 2131427569;
        public static final int v0 = 2131427570;
        public static final int w0 = 2131427571;
        public static final int x0 = 2131427572;
        public static final int y0 = 2131427576;
        public static final int z0 = 2131427577;
        public static final int A0 = 2131427578;
        public static final int B0 = 2131427579;
        public static final int C0 = 2131427580;
        public static final int D0 = 2131427581;
        public static final int E0 = 2131427582;
        public static final int F0 = 2131427583;
        public static final int G0 = 2131427584;
        public static final int H0 = 2131427585;
        public static final int I0 = 2131427586;
        /**
         * J0 jumps to entry 268 from 258 at I0.
         */
        public static final int J0 = 2131427596;
        public static final int K0 = 2131427643;
        public static final int L0 = 2131427652;
        public static final int M0 = 2131427665;
        public static final int N0 = 2131427673;
        public static final int O0 = 2131427674;
        public static final int P0 = 2131427675;
        public static final int Q0 = 2131427676;
        public static final int R0 = 2131427677;
        public static final int S0 = 2131427678;
        public static final int T0 = 2131427679;
        public static final int U0 = 2131427680;
        public static final int V0 = 2131427681;
        public static final int W0 = 2131427682;
        public static final int X0 = 2131427683;
        public static final int Y0 = 2131427684;
        public static final int Z0 = 2131427685;
        public static final int a1 = 2131427686;
        public static final int b1 = 2131427687;
        public static final int c1 = 2131427696;
        public static final int d1 = 2131427697;
        public static final int e1 = 2131427747;
        public static final int f1 = 2131427754;
        public static final int g1 = 2131427755;
        public static final int h1 = 2131427769;
        public static final int i1 = 2131427774;
        public static final int j1 = 2131427776;
        public static final int k1 = 2131427777;
        public static final int l1 = 2131427778;
        public static final int m1 = 2131427779;
        public static final int n1 = 2131427780;
        public static final int o1 = 2131427781;
        public static final int p1 = 2131427791;
        public static final int q1 = 2131427792;
        public static final int r1 = 2131427793;
        public static final int s1 = 2131427794;
        public static final int t1 = 2131427798;
        public static final int u1 = 2131427799;
        public static final int v1 = 2131427800;
        public static final int w1 = 2131427806;
        public static final int x1 = 2131427827;
        public static final int y1 = 2131427828;
        public static final int z1 = 2131427831;
        public static final int A1 = 2131427832;
        public static final int B1 = 2131427833;
        public static final int C1 = 2131427834;
        public static final int D1 = 2131427835;
        public static final int E1 = 2131427839;
        public static final int F1 = 2131427841;
        public static final int G1 = 2131427844;
        public static final int H1 = 2131427852;
        public static final int I1 = 2131427853;
        public static final int J1 = 2131427854;
        public static final int K1 = 2131427855;
        public static final int L1 = 2131427856;
        public static final int M1 = 2131427857;
        public static final int N1 = 2131427858;
        public static final int O1 = 2131427859;
        public static final int P1 = 2131427860;
        public static final int Q1 = 2131427861;
        public static final int R1 = 2131427862;
        public static final int S1 = 2131427863;
        public static final int T1 = 2131427864;
        public static final int U1 = 2131427865;
        public static final int V1 = 2131427866;
        public static final int W1 = 2131427867;
        public static final int X1 = 2131427868;
        public static final int Y1 = 2131427870;
        public static final int Z1 = 2131427871;
        public static final int a2 = 2131427883;
        public static final int b2 = 2131427884;
        public static final int c2 = 2131427885;
        public static final int d2 = 2131427886;
        public static final int e2 = 2131427887;
        public static final int f2 = 2131427888;
        public static final int g2 = 2131427889;
        public static final int h2 = 2131427890;
        public static final int i2 = 2131427891;
        public static final int j2 = 2131427892;
        public static final int k2 = 2131427893;
        public static final int l2 = 2131427894;
        public static final int m2 = 2131427895;
        public static final int n2 = 2131427901;
        public static final int o2 = 2131427902;
        public static final int p2 = 2131427903;
        public static final int q2 = 2131427904;
        public static final int r2 = 2131427905;
        public static final int s2 = 2131427906;
        public static final int t2 = 2131427907;
        public static final int u2 = 2131427908;
        public static final int v2 = 2131427909;
        public static final int w2 = 2131427910;
        public static final int x2 = 2131427911;
        public static final int y2 = 2131427912;
        public static final int z2 = 2131427913;
        public static final int A2 = 2131427914;
        public static final int B2 = 2131427915;
        public static final int C2 = 2131427916;
        public static final int D2 = 2131427917;
        public static final int E2 = 2131427918;
        public static final int F2 = 2131427952;
        public static final int G2 = 2131427962;
        public static final int H2 = 2131427963;
        public static final int I2 = 2131427964;
        public static final int J2 = 2131427965;
        public static final int K2 = 2131427966;
        public static final int L2 = 2131427967;
        public static final int M2 = 2131427969;
        public static final int N2 = 2131427971;
        /**
         * O2 is entry 696, after N2 at 643.
         */
        public static final int O2 = 2131428024;
        public static final int P2 = 2131428049;
        public static final int Q2 = 2131428061;
        public static final int R2 = 2131428077;
        public static final int S2 = 2131428078;
        public static final int T2 = 2131428096;
        public static final int U2 = 2131428101;
        public static final int V2 = 2131428105;
        public static final int W2 = 2131428106;
        public static final int X2 = 2131428110;
        public static final int Y2 = 2131428111;
        public static final int Z2 = 2131428112;
        public static final int a3 = 2131428113;
        public static final int b3 = 2131428114;
        public static final int c3 = 2131428117;
        public static final int d3 = 2131428123;
        public static final int e3 = 2131428134;
        public static final int f3 = 2131428137;
        public static final int g3 = 2131428141;
        public static final int h3 = 2131428142;
        public static final int i3 = 2131428143;
        public static final int j3 = 2131428167;
        public static final int k3 = 2131428168;
        public static final int l3 = 2131428171;
        public static final int m3 = 2131428179;
        public static final int n3 = 2131428180;
        public static final int o3 = 2131428194;
        public static final int p3 = 2131428195;
        public static final int q3 = 2131428196;
        public static final int r3 = 2131428197;
        public static final int s3 = 2131428198;
        public static final int t3 = 2131428223;
        public static final int u3 = 2131428229;
        public static final int v3 = 2131428230;
        public static final int w3 = 2131428232;
        public static final int x3 = 2131428233;
        public static final int y3 = 2131428234;
        public static final int z3 = 2131428252;
        public static final int A3 = 2131428255;
        public static final int B3 = 2131428263;
        public static final int C3 = 2131428264;
        public static final int D3 = 2131428265;
        public static final int E3 = 2131428266;
        public static final int F3 = 2131428267;
        public static final int G3 = 2131428268;
        public static final int H3 = 2131428278;
        public static final int I3 = 2131428279;
        public static final int J3 = 2131428291;
        /**
         * K3 through G5 are 101 consecutive entries, numbered 974 to 1074. The longest unbroken
         * run in this group starts here and ends at G5, after which H5 resumes at 1081.
         */
        public static final int K3 = 2131428302;
        public static final int L3 = 2131428303;
        public static final int M3 = 2131428304;
        public static final int N3 = 2131428305;
        public static final int O3 = 2131428306;
        public static final int P3 = 2131428307;
        public static final int Q3 = 2131428308;
        public static final int R3 = 2131428309;
        public static final int S3 = 2131428310;
        public static final int T3 = 2131428311;
        public static final int U3 = 2131428312;
        public static final int V3 = 2131428313;
        public static final int W3 = 2131428314;
        public static final int X3 = 2131428315;
        public static final int Y3 = 2131428316;
        public static final int Z3 = 2131428317;
        public static final int a4 = 2131428318;
        public static final int b4 = 2131428319;
        public static final int c4 = 2131428320;
        public static final int d4 = 2131428321;
        public static final int e4 = 2131428322;
        public static final int f4 = 2131428323;
        public static final int g4 = 2131428324;
        public static final int h4 = 2131428325;
        public static final int i4 = 2131428326;
        public static final int j4 = 2131428327;
        public static final int k4 = 2131428328;
        public static final int l4 = 2131428329;
        public static final int m4 = 2131428330;
        public static final int n4 = 2131428331;
        public static final int o4 = 2131428332;
        public static final int p4 = 2131428333;
        public static final int q4 = 2131428334;
        public static final int r4 = 2131428335;
        public static final int s4 = 2131428336;
        public static final int t4 = 2131428337;
        public static final int u4 = 2131428338;
        public static final int v4 = 2131428339;
        public static final int w4 = 2131428340;
        public static final int x4 = 2131428341;
        public static final int y4 = 2131428342;
        public static final int z4 = 2131428343;
        public static final int A4 = 2131428344;
        public static final int B4 = 2131428345;
        public static final int C4 = 2131428346;
        public static final int D4 = 2131428347;
        public static final int E4 = 2131428348;
        public static final int F4 = 2131428349;
        public static final int G4 = 2131428350;
        public static final int H4 = 2131428351;
        public static final int I4 = 2131428352;
        public static final int J4 = 2131428353;
        public static final int K4 = 2131428354;
        public static final int L4 = 2131428355;
        public static final int M4 = 2131428356;
        public static final int N4 = 2131428357;
        public static final int O4 = 2131428358;
        public static final int P4 = 2131428359;
        public static final int Q4 = 2131428360;
        public static final int R4 = 2131428361;
        public static final int S4 = 2131428362;
        public static final int T4 = 2131428363;
        public static final int U4 = 2131428364;
        public static final int V4 = 2131428365;
        public static final int W4 = 2131428366;
        public static final int X4 = 2131428367;
        public static final int Y4 = 2131428368;
        public static final int Z4 = 2131428369;
        public static final int a5 = 2131428370;
        public static final int b5 = 2131428371;
        public static final int c5 = 2131428372;
        public static final int d5 = 2131428373;
        public static final int e5 = 2131428374;
        public static final int f5 = 2131428375;
        public static final int g5 = 2131428376;
        public static final int h5 = 2131428377;
        public static final int i5 = 2131428378;
        public static final int j5 = 2131428379;
        public static final int k5 = 2131428380;
        public static final int l5 = 2131428381;
        public static final int m5 = 2131428382;
        public static final int n5 = 2131428383;
        public static final int o5 = 2131428384;
        public static final int p5 = 2131428385;
        public static final int q5 = 2131428386;
        public static final int r5 = 2131428387;
        public static final int s5 = 2131428388;
        public static final int t5 = 2131428389;
        public static final int u5 = 2131428390;
        public static final int v5 = 2131428391;
        public static final int w5 = 2131428392;
        public static final int x5 = 2131428393;
        public static final int y5 = 2131428394;
        public static final int z5 = 2131428395;
        public static final int A5 = 2131428396;
        public static final int B5 = 2131428397;
        public static final int C5 = 2131428398;
        public static final int D5 = 2131428399;
        public static final int E5 = 2131428400;
        public static final int F5 = 2131428401;
        public static final int G5 = 2131428402;
        public static final int H5 = 2131428409;
        public static final int I5 = 2131428410;
        public static final int J5 = 2131428411;
        public static final int K5 = 2131428412;
        public static final int L5 = 2131428413;
        public static final int M5 = 2131428414;
        public static final int N5 = 2131428415;
        public static final int O5 = 2131428416;
        public static final int P5 = 2131428417;
        public static final int Q5 = 2131428418;
        public static final int R5 = 2131428419;
        public static final int S5 = 2131428423;
        public static final int T5 = 2131428424;
        public static final int U5 = 2131428425;
        public static final int V5 = 2131428426;
        public static final int W5 = 2131428427;
        public static final int X5 = 2131428428;
        public static final int Y5 = 2131428429;
        public static final int Z5 = 2131428430;
        public static final int a6 = 2131428431;
        public static final int b6 = 2131428432;
        public static final int c6 = 2131428433;
        public static final int d6 = 2131428434;
        public static final int e6 = 2131428435;
        public static final int f6 = 2131428436;
        public static final int g6 = 2131428445;
    }

    /**
     * This group has quotient 32524 and two adjacent entries, 11 for a and 12 for b.
     */
    public static final class BoolIds {
        public static final int a = 2131492875;
        public static final int b = 2131492876;
    }

    /**
     * This group has quotient 32526, skipping 32525. Entries run from 28 (a, 2131623964 −
     * 2131623936) to 292 (s0).
     */
    public static final class StyleIds {
        public static final int a = 2131623964;
        public static final int b = 2131623965;
        public static final int c = 2131623966;
        public static final int d = 2131623967;
        public static final int e = 2131623968;
        public static final int f = 2131623969;
        public static final int g = 2131623970;
        public static final int h = 2131623971;
        public static final int i = 2131623972;
        public static final int j = 2131623973;
        public static final int k = 2131623974;
        public static final int l = 2131623975;
        public static final int m = 2131623980;
        public static final int n = 2131623981;
        public static final int o = 2131623982;
        public static final int p = 2131623983;
        public static final int q = 2131624000;
        public static final int r = 2131624001;
        public static final int s = 2131624002;
        public static final int t = 2131624003;
        public static final int u = 2131624017;
        public static final int v = 2131624018;
        public static final int w = 2131624019;
        public static final int x = 2131624020;
        public static final int y = 2131624021;
        public static final int z = 2131624022;
        public static final int A = 2131624023;
        public static final int B = 2131624024;
        public static final int C = 2131624025;
        public static final int D = 2131624026;
        public static final int E = 2131624027;
        public static final int F = 2131624028;
        public static final int G = 2131624029;
        public static final int H = 2131624030;
        public static final int I = 2131624031;
        public static final int J = 2131624032;
        public static final int K = 2131624033;
        public static final int L = 2131624034;
        public static final int M = 2131624036;
        public static final int N = 2131624037;
        public static final int O = 2131624038;
        public static final int P = 2131624039;
        public static final int Q = 2131624040;
        public static final int R = 2131624041;
        public static final int S = 2131624042;
        public static final int T = 2131624043;
        public static final int U = 2131624044;
        public static final int V = 2131624045;
        public static final int W = 2131624046;
        /**
         * X jumps to entry 157 from 110 at W.
         */
        public static final int X = 2131624093;
        public static final int Y = 2131624107;
        public static final int Z = 2131624108;
        public static final int a0 = 2131624113;
        public static final int b0 = 2131624128;
        /**
         * c0 through m0 are eleven consecutive entries, numbered 254 to 264, after b0 at 192.
         */
        public static final int c0 = 2131624190;
        public static final int d0 = 2131624191;
        public static final int e0 = 2131624192;
        public static final int f0 = 2131624193;
        public static final int g0 = 2131624194;
        public static final int h0 = 2131624195;
        public static final int i0 = 2131624196;
        public static final int j0 = 2131624197;
        public static final int k0 = 2131624198;
        public static final int l0 = 2131624199;
        public static final int m0 = 2131624200;
        public static final int n0 = 2131624204;
        public static final int o0 = 2131624205;
        public static final int p0 = 2131624206;
        public static final int q0 = 2131624207;
        public static final int r0 = 2131624226;
        public static final int s0 = 2131624228;
    }

    /**
     * This group has quotient 32527 and a sole entry numbered 0.
     */
    public static final class MipmapIds {
        public static final int a = 2131689472;
    }

    /**
     * This group has quotient 32528 and a sole entry numbered 3 (2131755011 − 2131755008). As with
     * LayoutIds, a group's only field need not be entry 0.
     */
    public static final class RawIds {
        public static final int a = 2131755011;
    }

    /**
     * This group has quotient 32529 and three consecutive entries: a is 5, b is 6 and c is 7.
     */
    public static final class AnimatorIds {
        public static final int a = 2131820549;
        public static final int b = 2131820550;
        public static final int c = 2131820551;
    }

    /**
     * This group has quotient 32530. Entries run from 0, where a equals 32530 × 65536 =
     * 2131886080, to 424 at f2.
     */
    public static final class PluralsIds {
        public static final int a = 2131886080;
        public static final int b = 2131886081;
        public static final int c = 2131886082;
        public static final int d = 2131886083;
        public static final int e = 2131886111;
        public static final int f = 2131886112;
        public static final int g = 2131886113;
        public static final int h = 2131886114;
        public static final int i = 2131886115;
        public static final int j = 2131886117;
        public static final int k = 2131886118;
        public static final int l = 2131886119;
        public static final int m = 2131886121;
        public static final int n = 2131886122;
        public static final int o = 2131886124;
        public static final int p = 2131886125;
        public static final int q = 2131886126;
        public static final int r = 2131886127;
        public static final int s = 2131886128;
        public static final int t = 2131886129;
        public static final int u = 2131886132;
        public static final int v = 2131886133;
        public static final int w = 2131886134;
        public static final int x = 2131886135;
        public static final int y = 2131886136;
        public static final int z = 2131886137;
        public static final int A = 2131886138;
        public static final int B = 2131886139;
        public static final int C = 2131886140;
        public static final int D = 2131886145;
        public static final int E = 2131886146;
        public static final int F = 2131886147;
        public static final int G = 2131886149;
        public static final int H = 2131886168;
        public static final int I = 2131886169;
        public static final int J = 2131886170;
        public static final int K = 2131886171;
        public static final int L = 2131886174;
        public static final int M = 2131886175;
        public static final int N = 2131886176;
        public static final int O = 2131886177;
        public static final int P = 2131886178;
        public static final int Q = 2131886179;
        public static final int R = 2131886180;
        public static final int S = 2131886181;
        public static final int T = 2131886182;
        public static final int U = 2131886184;
        public static final int V = 2131886185;
        public static final int W = 2131886186;
        public static final int X = 2131886187;
        /**
         * Y jumps to entry 151 from 107 at X.
         */
        public static final int Y = 2131886231;
        public static final int Z = 2131886232;
        public static final int a0 = 2131886233;
        public static final int b0 = 2131886234;
        public static final int c0 = 2131886235;
        public static final int d0 = 2131886248;
        public static final int e0 = 2131886249;
        public static final int f0 = 2131886250;
        public static final int g0 = 2131886251;
        public static final int h0 = 2131886252;
        public static final int i0 = 2131886254;
        public static final int j0 = 2131886255;
        public static final int k0 = 2131886256;
        public static final int l0 = 2131886257;
        public static final int m0 = 2131886258;
        public static final int n0 = 2131886260;
        public static final int o0 = 2131886261;
        public static final int p0 = 2131886264;
        public static final int q0 = 2131886265;
        public static final int r0 = 2131886304;
        public static final int s0 = 2131886305;
        public static final int t0 = 2131886306;
        public static final int u0 = 2131886307;
        public static final int v0 = 2131886308;
        public static final int w0 = 2131886324;
        public static final int x0 = 2131886325;
        public static final int y0 = 2131886346;
        /**
         * z0 through N0 are fifteen consecutive entries, numbered 306 to 320, after y0 at 266.
         */
        public static final int z0 = 2131886386;
        public static final int A0 = 2131886387;
        public static final int B0 = 2131886388;
        public static final int C0 = 2131886389;
        public static final int D0 = 2131886390;
        public static final int E0 = 2131886391;
        public static final int F0 = 2131886392;
        public static final int G0 = 2131886393;
        public static final int H0 = 2131886394;
        public static final int I0 = 2131886395;
        public static final int J0 = 2131886396;
        public static final int K0 = 2131886397;
        public static final int L0 = 2131886398;
        public static final int M0 = 2131886399;
        public static final int N0 = 2131886400;
        public static final int O0 = 2131886402;
        public static final int P0 = 2131886406;
        public static final int Q0 = 2131886414;
        public static final int R0 = 2131886415;
        public static final int S0 = 2131886417;
        public static final int T0 = 2131886418;
        public static final int U0 = 2131886419;
        public static final int V0 = 2131886420;
        public static final int W0 = 2131886421;
        public static final int X0 = 2131886422;
        public static final int Y0 = 2131886428;
        public static final int Z0 = 2131886429;
        public static final int a1 = 2131886430;
        public static final int b1 = 2131886431;
        public static final int c1 = 2131886432;
        public static final int d1 = 2131886433;
        public static final int e1 = 2131886434;
        public static final int f1 = 2131886435;
        public static final int g1 = 2131886436;
        public static final int h1 = 2131886438;
        public static final int i1 = 2131886439;
        public static final int j1 = 2131886440;
        public static final int k1 = 2131886441;
        public static final int l1 = 2131886442;
        public static final int m1 = 2131886443;
        public static final int n1 = 2131886444;
        public static final int o1 = 2131886445;
        public static final int p1 = 2131886446;
        public static final int q1 = 2131886447;
        public static final int r1 = 2131886448;
        public static final int s1 = 2131886449;
        public static final int t1 = 2131886450;
        public static final int u1 = 2131886451;
        public static final int v1 = 2131886452;
        public static final int w1 = 2131886453;
        public static final int x1 = 2131886454;
        public static final int y1 = 2131886455;
        public static final int z1 = 2131886456;
        public static final int A1 = 2131886457;
        public static final int B1 = 2131886458;
        public static final int C1 = 2131886466;
        public static final int D1 = 2131886468;
        public static final int E1 = 2131886469;
        public static final int F1 = 2131886470;
        public static final int G1 = 2131886471;
        public static final int H1 = 2131886472;
        public static final int I1 = 2131886473;
        public static final int J1 = 2131886474;
        public static final int K1 = 2131886475;
        public static final int L1 = 2131886480;
        public static final int M1 = 2131886481;
        public static final int N1 = 2131886483;
        public static final int O1 = 2131886484;
        public static final int P1 = 2131886485;
        public static final int Q1 = 2131886486;
        public static final int R1 = 2131886487;
        public static final int S1 = 2131886488;
        public static final int T1 = 2131886489;
        public static final int U1 = 2131886490;
        public static final int V1 = 2131886493;
        public static final int W1 = 2131886494;
        public static final int X1 = 2131886495;
        public static final int Y1 = 2131886496;
        public static final int Z1 = 2131886498;
        public static final int a2 = 2131886499;
        public static final int b2 = 2131886500;
        public static final int c2 = 2131886501;
        public static final int d2 = 2131886502;
        public static final int e2 = 2131886503;
        public static final int f2 = 2131886504;
    }

    /**
     * This group has the highest quotient, 32531, and entries from 87 (a) to 1271 (u). The largest
     * value in the file, 2131952887, is still below Integer.MAX_VALUE (2147483647), so every value
     * fits as a positive int.
     */
    public static final class TransitionIds {
        public static final int a = 2131951703;
        public static final int b = 2131951892;
        public static final int c = 2131951926;
        public static final int d = 2131951927;
        public static final int e = 2131951961;
        public static final int f = 2131951962;
        public static final int g = 2131951994;
        public static final int h = 2131952222;
        public static final int i = 2131952348;
        public static final int j = 2131952349;
        public static final int k = 2131952350;
        /**
         * Here, value order does not follow name order. l is 2131952262 (entry 646), while k
         * before it is 2131952350 (entry 734). Code that sorts these fields or searches them by
         * name cannot assume ascending values.
         */
        public static final int l = 2131952262;
        /**
         * m through u are nine consecutive entries, numbered 1263 to 1271.
         */
        public static final int m = 2131952879;
        public static final int n = 2131952880;
        public static final int o = 2131952881;
        public static final int p = 2131952882;
        public static final int q = 2131952883;
        public static final int r = 2131952884;
        public static final int s = 2131952885;
        public static final int t = 2131952886;
        public static final int u = 2131952887;
    }

    /**
     * The ints in this group are small indexes, not quotient-and-entry values. b, c and d index
     * array a, and f through l index array e. The same letters also name unrelated fields in other
     * groups, so StyleableIds.b (0) is distinct from AttrIds.b (2130968700).
     */
    public static final class StyleableIds {
        /**
         * Index 0 of a gives 2130969248, the value of AttrIds.g. c = 1 gives AttrIds.h, and d = 2
         * gives AttrIds.i. Because a has length 3, 2 is the last valid index, and using 3 would
         * throw ArrayIndexOutOfBoundsException.
         */
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        /**
         * f = 0 through l = 6 cover every position of the seven-element array e. For example,
         * index i = 3 yields 2130968916, the value of AttrIds.f. Reordering e, or inserting into
         * it before the last element, changes what these indexes reach.
         */
        public static final int f = 0;
        public static final int g = 1;
        public static final int h = 2;
        public static final int i = 3;
        public static final int j = 4;
        public static final int k = 5;
        public static final int l = 6;
        /**
         * a holds the three AttrIds values g, h and i in ascending order. Unlike the int
         * constants, array fields are not inlined. Every reader gets this one array object, and
         * final fixes only the reference, so a write to an element would be seen by all readers.
         */
        public static final int[] a = { 2130969248, 2130969249, 2130969250 };
        /**
         * e holds seven AttrIds values in ascending order (b, c, d, f, D, E and F) and leaves out
         * the AttrIds fields between them. Its order must stay aligned with indexes f through l
         * above, because those indexes select by position, not by value.
         */
        public static final int[] e = { 2130968700, 2130968702, 2130968704, 2130968916, 2130969995, 2130969997, 2130969998
        };
    }
}

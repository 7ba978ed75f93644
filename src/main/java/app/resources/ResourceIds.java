/*
 * Holds fixed int identifiers split into nested classes, one range of values per class.
 * StyleableIds also holds int arrays built from those identifiers, plus int positions into those
 * arrays. No class has a method or instance state. Every scalar field is a static final int with a
 * literal initializer, so Java treats it as a compile-time constant and copies its value into each
 * class that reads it; a changed value reaches those classes only when they are recompiled. Within
 * each class the scalar values are distinct, and the value ranges of the classes do not overlap.
 */
package app.resources;

/**
 * Generated resource identifiers, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Holds 243 constants. The first 238, fieldLowerA through fieldD3, run without a gap from
     * 2131165415 to 2131165652, each one above the field declared before it. fieldE3 through
     * fieldI3 restart higher. Names follow a fixed cycle: lowercase a to z, then uppercase A to Z,
     * then the same 52 names with suffix 0, 1, 2 and 3. A name gives a field's slot in declaration
     * order, not its value.
     */
    public static final class ResourceType07Ids {

        /**
         * Lowest value here and base of the unbroken run: for fieldLowerA through fieldD3, a
         * field's value is 2131165415 plus its position. For example fieldLowerA0 is position 52,
         * giving 2131165467 as declared.
         */
        public static final int fieldLowerA = 2131165415;
        public static final int fieldLowerB = 2131165416;
        public static final int fieldLowerC = 2131165417;
        public static final int fieldLowerD = 2131165418;
        public static final int fieldLowerE = 2131165419;
        public static final int fieldLowerF = 2131165420;
        public static final int fieldLowerG = 2131165421;
        public static final int fieldLowerH = 2131165422;
        public static final int fieldLowerI = 2131165423;
        public static final int fieldLowerJ = 2131165424;
        public static final int fieldLowerK = 2131165425;
        public static final int fieldLowerL = 2131165426;
        public static final int fieldLowerM = 2131165427;
        public static final int fieldLowerN = 2131165428;
        public static final int fieldLowerO = 2131165429;
        public static final int fieldLowerP = 2131165430;
        public static final int fieldLowerQ = 2131165431;
        public static final int fieldLowerR = 2131165432;
        public static final int fieldLowerS = 2131165433;
        public static final int fieldLowerT = 2131165434;
        public static final int fieldLowerU = 2131165435;
        public static final int fieldLowerV = 2131165436;
        public static final int fieldLowerW = 2131165437;
        public static final int fieldLowerX = 2131165438;
        public static final int fieldLowerY = 2131165439;
        public static final int fieldLowerZ = 2131165440;
        /**
         * The uppercase names carry on the count right after the lowercase ones: fieldLowerZ is
         * 2131165440 and fieldA is 2131165441. Each value is written out as a literal, not
         * computed, so inserting a field here would not shift the values that follow it.
         */
        public static final int fieldA = 2131165441;
        public static final int fieldB = 2131165442;
        public static final int fieldC = 2131165443;
        public static final int fieldD = 2131165444;
        public static final int fieldE = 2131165445;
        public static final int fieldF = 2131165446;
        public static final int fieldG = 2131165447;
        public static final int fieldH = 2131165448;
        public static final int fieldI = 2131165449;
        public static final int fieldJ = 2131165450;
        public static final int fieldK = 2131165451;
        public static final int fieldL = 2131165452;
        public static final int fieldM = 2131165453;
        public static final int fieldN = 2131165454;
        public static final int fieldO = 2131165455;
        public static final int fieldP = 2131165456;
        public static final int fieldQ = 2131165457;
        public static final int fieldR = 2131165458;
        public static final int fieldS = 2131165459;
        public static final int fieldT = 2131165460;
        public static final int fieldU = 2131165461;
        public static final int fieldV = 2131165462;
        public static final int fieldW = 2131165463;
        public static final int fieldX = 2131165464;
        public static final int fieldY = 2131165465;
        public static final int fieldZ = 2131165466;
        /**
         * Start of the second pass through the 52-name cycle. The suffix only marks the pass, and
         * the literal continues one past fieldZ (2131165466).
         */
        public static final int fieldLowerA0 = 2131165467;
        public static final int fieldLowerB0 = 2131165468;
        public static final int fieldLowerC0 = 2131165469;
        public static final int fieldLowerD0 = 2131165470;
        public static final int fieldLowerE0 = 2131165471;
        public static final int fieldLowerF0 = 2131165472;
        public static final int fieldLowerG0 = 2131165473;
        public static final int fieldLowerH0 = 2131165474;
        public static final int fieldLowerI0 = 2131165475;
        public static final int fieldLowerJ0 = 2131165476;
        public static final int fieldLowerK0 = 2131165477;
        public static final int fieldLowerL0 = 2131165478;
        public static final int fieldLowerM0 = 2131165479;
        public static final int fieldLowerN0 = 2131165480;
        public static final int fieldLowerO0 = 2131165481;
        public static final int fieldLowerP0 = 2131165482;
        public static final int fieldLowerQ0 = 2131165483;
        public static final int fieldLowerR0 = 2131165484;
        public static final int fieldLowerS0 = 2131165485;
        public static final int fieldLowerT0 = 2131165486;
        public static final int fieldLowerU0 = 2131165487;
        public static final int fieldLowerV0 = 2131165488;
        public static final int fieldLowerW0 = 2131165489;
        public static final int fieldLowerX0 = 2131165490;
        public static final int fieldLowerY0 = 2131165491;
        public static final int fieldLowerZ0 = 2131165492;
        public static final int fieldA0 = 2131165493;
        public static final int fieldB0 = 2131165494;
        public static final int fieldC0 = 2131165495;
        public static final int fieldD0 = 2131165496;
        public static final int fieldE0 = 2131165497;
        public static final int fieldF0 = 2131165498;
        public static final int fieldG0 = 2131165499;
        public static final int fieldH0 = 2131165500;
        public static final int fieldI0 = 2131165501;
        public static final int fieldJ0 = 2131165502;
        public static final int fieldK0 = 2131165503;
        public static final int fieldL0 = 2131165504;
        public static final int fieldM0 = 2131165505;
        public static final int fieldN0 = 2131165506;
        public static final int fieldO0 = 2131165507;
        public static final int fieldP0 = 2131165508;
        public static final int fieldQ0 = 2131165509;
        public static final int fieldR0 = 2131165510;
        public static final int fieldS0 = 2131165511;
        public static final int fieldT0 = 2131165512;
        public static final int fieldU0 = 2131165513;
        public static final int fieldV0 = 2131165514;
        public static final int fieldW0 = 2131165515;
        public static final int fieldX0 = 2131165516;
        public static final int fieldY0 = 2131165517;
        public static final int fieldZ0 = 2131165518;
        /**
         * The third pass starts at 2131165519, which is 2131165415 plus 104, or two full rounds of
         * 52 names.
         */
        public static final int fieldLowerA1 = 2131165519;
        public static final int fieldLowerB1 = 2131165520;
        public static final int fieldLowerC1 = 2131165521;
        public static final int fieldLowerD1 = 2131165522;
        public static final int fieldLowerE1 = 2131165523;
        public static final int fieldLowerF1 = 2131165524;
        public static final int fieldLowerG1 = 2131165525;
        public static final int fieldLowerH1 = 2131165526;
        public static final int fieldLowerI1 = 2131165527;
        public static final int fieldLowerJ1 = 2131165528;
        public static final int fieldLowerK1 = 2131165529;
        public static final int fieldLowerL1 = 2131165530;
        public static final int fieldLowerM1 = 2131165531;
        public static final int fieldLowerN1 = 2131165532;
        public static final int fieldLowerO1 = 2131165533;
        public static final int fieldLowerP1 = 2131165534;
        public static final int fieldLowerQ1 = 2131165535;
        public static final int fieldLowerR1 = 2131165536;
        public static final int fieldLowerS1 = 2131165537;
        public static final int fieldLowerT1 = 2131165538;
        public static final int fieldLowerU1 = 2131165539;
        public static final int fieldLowerV1 = 2131165540;
        public static final int fieldLowerW1 = 2131165541;
        public static final int fieldLowerX1 = 2131165542;
        public static final int fieldLowerY1 = 2131165543;
        public static final int fieldLowerZ1 = 2131165544;
        public static final int fieldA1 = 2131165545;
        public static final int fieldB1 = 2131165546;
        public static final int fieldC1 = 2131165547;
        public static final int fieldD1 = 2131165548;
        public static final int fieldE1 = 2131165549;
        public static final int fieldF1 = 2131165550;
        public static final int fieldG1 = 2131165551;
        public static final int fieldH1 = 2131165552;
        public static final int fieldI1 = 2131165553;
        public static final int fieldJ1 = 2131165554;
        public static final int fieldK1 = 2131165555;
        public static final int fieldL1 = 2131165556;
        public static final int fieldM1 = 2131165557;
        public static final int fieldN1 = 2131165558;
        public static final int fieldO1 = 2131165559;
        public static final int fieldP1 = 2131165560;
        public static final int fieldQ1 = 2131165561;
        public static final int fieldR1 = 2131165562;
        public static final int fieldS1 = 2131165563;
        public static final int fieldT1 = 2131165564;
        public static final int fieldU1 = 2131165565;
        public static final int fieldV1 = 2131165566;
        public static final int fieldW1 = 2131165567;
        public static final int fieldX1 = 2131165568;
        public static final int fieldY1 = 2131165569;
        public static final int fieldZ1 = 2131165570;
        /**
         * The fourth pass starts at 2131165571, which is 2131165415 plus 156, three rounds of 52.
         */
        public static final int fieldLowerA2 = 2131165571;
        public static final int fieldLowerB2 = 2131165572;
        public static final int fieldLowerC2 = 2131165573;
        public static final int fieldLowerD2 = 2131165574;
        public static final int fieldLowerE2 = 2131165575;
        public static final int fieldLowerF2 = 2131165576;
        public static final int fieldLowerG2 = 2131165577;
        public static final int fieldLowerH2 = 2131165578;
        public static final int fieldLowerI2 = 2131165579;
        public static final int fieldLowerJ2 = 2131165580;
        public static final int fieldLowerK2 = 2131165581;
        public static final int fieldLowerL2 = 2131165582;
        public static final int fieldLowerM2 = 2131165583;
        public static final int fieldLowerN2 = 2131165584;
        public static final int fieldLowerO2 = 2131165585;
        public static final int fieldLowerP2 = 2131165586;
        public static final int fieldLowerQ2 = 2131165587;
        public static final int fieldLowerR2 = 2131165588;
        public static final int fieldLowerS2 = 2131165589;
        public static final int fieldLowerT2 = 2131165590;
        public static final int fieldLowerU2 = 2131165591;
        public static final int fieldLowerV2 = 2131165592;
        public static final int fieldLowerW2 = 2131165593;
        public static final int fieldLowerX2 = 2131165594;
        public static final int fieldLowerY2 = 2131165595;
        public static final int fieldLowerZ2 = 2131165596;
        public static final int fieldA2 = 2131165597;
        public static final int fieldB2 = 2131165598;
        public static final int fieldC2 = 2131165599;
        public static final int fieldD2 = 2131165600;
        public static final int fieldE2 = 2131165601;
        public static final int fieldF2 = 2131165602;
        public static final int fieldG2 = 2131165603;
        public static final int fieldH2 = 2131165604;
        public static final int fieldI2 = 2131165605;
        public static final int fieldJ2 = 2131165606;
        public static final int fieldK2 = 2131165607;
        public static final int fieldL2 = 2131165608;
        public static final int fieldM2 = 2131165609;
        public static final int fieldN2 = 2131165610;
        public static final int fieldO2 = 2131165611;
        public static final int fieldP2 = 2131165612;
        public static final int fieldQ2 = 2131165613;
        public static final int fieldR2 = 2131165614;
        public static final int fieldS2 = 2131165615;
        public static final int fieldT2 = 2131165616;
        public static final int fieldU2 = 2131165617;
        public static final int fieldV2 = 2131165618;
        public static final int fieldW2 = 2131165619;
        public static final int fieldX2 = 2131165620;
        public static final int fieldY2 = 2131165621;
        public static final int fieldZ2 = 2131165622;
        /**
         * The fifth pass starts at 2131165623, which is 2131165415 plus 208. It stops at fieldD3,
         * the last value of the unbroken run.
         */
        public static final int fieldLowerA3 = 2131165623;
        public static final int fieldLowerB3 = 2131165624;
        public static final int fieldLowerC3 = 2131165625;
        public static final int fieldLowerD3 = 2131165626;
        public static final int fieldLowerE3 = 2131165627;
        public static final int fieldLowerF3 = 2131165628;
        public static final int fieldLowerG3 = 2131165629;
        public static final int fieldLowerH3 = 2131165630;
        public static final int fieldLowerI3 = 2131165631;
        public static final int fieldLowerJ3 = 2131165632;
        public static final int fieldLowerK3 = 2131165633;
        public static final int fieldLowerL3 = 2131165634;
        public static final int fieldLowerM3 = 2131165635;
        public static final int fieldLowerN3 = 2131165636;
        public static final int fieldLowerO3 = 2131165637;
        public static final int fieldLowerP3 = 2131165638;
        public static final int fieldLowerQ3 = 2131165639;
        public static final int fieldLowerR3 = 2131165640;
        public static final int fieldLowerS3 = 2131165641;
        public static final int fieldLowerT3 = 2131165642;
        public static final int fieldLowerU3 = 2131165643;
        public static final int fieldLowerV3 = 2131165644;
        public static final int fieldLowerW3 = 2131165645;
        public static final int fieldLowerX3 = 2131165646;
        public static final int fieldLowerY3 = 2131165647;
        public static final int fieldLowerZ3 = 2131165648;
        public static final int fieldA3 = 2131165649;
        public static final int fieldB3 = 2131165650;
        public static final int fieldC3 = 2131165651;
        public static final int fieldD3 = 2131165652;
        /**
         * fieldE3 breaks the run: 2131166079 is 427 above fieldD3 (2131165652), and no field in
         * this class holds a value in between. fieldE3 through fieldI3 are consecutive again,
         * ending at 2131166083. fieldLowerA plus an offset therefore matches a field here only for
         * offsets 0 to 237.
         */
        public static final int fieldE3 = 2131166079;
        public static final int fieldF3 = 2131166080;
        public static final int fieldG3 = 2131166081;
        public static final int fieldH3 = 2131166082;
        public static final int fieldI3 = 2131166083;
    }

    /**
     * Holds 50 constants, fieldLowerA through fieldX, with no gap from 2131231027 to 2131231076.
     * The name cycle stops at fieldX, so fieldY, fieldZ and suffixed names do not exist in this
     * class.
     */
    public static final class ResourceType08Ids {

        /**
         * Base of the run: each field's value is 2131231027 plus its position in declaration
         * order, so fieldA at position 26 is 2131231053.
         */
        public static final int fieldLowerA = 2131231027;
        public static final int fieldLowerB = 2131231028;
        public static final int fieldLowerC = 2131231029;
        public static final int fieldLowerD = 2131231030;
        public static final int fieldLowerE = 2131231031;
        public static final int fieldLowerF = 2131231032;
        public static final int fieldLowerG = 2131231033;
        public static final int fieldLowerH = 2131231034;
        public static final int fieldLowerI = 2131231035;
        public static final int fieldLowerJ = 2131231036;
        public static final int fieldLowerK = 2131231037;
        public static final int fieldLowerL = 2131231038;
        public static final int fieldLowerM = 2131231039;
        public static final int fieldLowerN = 2131231040;
        public static final int fieldLowerO = 2131231041;
        public static final int fieldLowerP = 2131231042;
        public static final int fieldLowerQ = 2131231043;
        public static final int fieldLowerR = 2131231044;
        public static final int fieldLowerS = 2131231045;
        public static final int fieldLowerT = 2131231046;
        public static final int fieldLowerU = 2131231047;
        public static final int fieldLowerV = 2131231048;
        public static final int fieldLowerW = 2131231049;
        public static final int fieldLowerX = 2131231050;
        public static final int fieldLowerY = 2131231051;
        public static final int fieldLowerZ = 2131231052;
        public static final int fieldA = 2131231053;
        public static final int fieldB = 2131231054;
        public static final int fieldC = 2131231055;
        public static final int fieldD = 2131231056;
        public static final int fieldE = 2131231057;
        public static final int fieldF = 2131231058;
        public static final int fieldG = 2131231059;
        public static final int fieldH = 2131231060;
        public static final int fieldI = 2131231061;
        public static final int fieldJ = 2131231062;
        public static final int fieldK = 2131231063;
        public static final int fieldL = 2131231064;
        public static final int fieldM = 2131231065;
        public static final int fieldN = 2131231066;
        public static final int fieldO = 2131231067;
        public static final int fieldP = 2131231068;
        public static final int fieldQ = 2131231069;
        public static final int fieldR = 2131231070;
        public static final int fieldS = 2131231071;
        public static final int fieldT = 2131231072;
        public static final int fieldU = 2131231073;
        public static final int fieldV = 2131231074;
        public static final int fieldW = 2131231075;
        /**
         * Highest value, 2131231076, which is 49 above fieldLowerA, as 50 consecutive fields
         * require.
         */
        public static final int fieldX = 2131231076;
    }

    /**
     * Ten consecutive constants, fieldLowerA (2131361792) through fieldLowerJ (2131361801).
     */
    public static final class ResourceType0AIds {

        public static final int fieldLowerA = 2131361792;
        public static final int fieldLowerB = 2131361793;
        public static final int fieldLowerC = 2131361794;
        public static final int fieldLowerD = 2131361795;
        public static final int fieldLowerE = 2131361796;
        public static final int fieldLowerF = 2131361797;
        public static final int fieldLowerG = 2131361798;
        public static final int fieldLowerH = 2131361799;
        public static final int fieldLowerI = 2131361800;
        public static final int fieldLowerJ = 2131361801;
    }

    /**
     * Holds the 181 constants from which the StyleableIds arrays are built. Values ascend in
     * declaration order with gaps, from 2130968614 to 2130970026. Checked against every array,
     * each value here appears in at least one StyleableIds array. 2130969574 (fieldLowerS1) and
     * 2130969575 (fieldLowerT1) appear in four arrays each, and every other value in exactly one,
     * which accounts for the 187 array entries taken from this class.
     */
    public static final class ResourceType04Ids {

        /**
         * This value is entry 0 of StyleableIds.fieldM1, reached through the index fieldN1 = 0.
         * The next three fields, 2130968644 to 2130968647, go to StyleableIds.fieldE1 instead, so
         * neighbours in this class can belong to different arrays.
         */
        public static final int fieldLowerA = 2130968614;
        public static final int fieldLowerB = 2130968644;
        public static final int fieldLowerC = 2130968645;
        public static final int fieldLowerD = 2130968647;
        public static final int fieldLowerE = 2130968682;
        /**
         * fieldLowerF through fieldLowerP are eleven consecutive values, 2130968719 to 2130968729.
         * They fill positions 1 to 11 of StyleableIds.fieldLowerK0, directly after fieldLowerE at
         * position 0.
         */
        public static final int fieldLowerF = 2130968719;
        public static final int fieldLowerG = 2130968720;
        public static final int fieldLowerH = 2130968721;
        public static final int fieldLowerI = 2130968722;
        public static final int fieldLowerJ = 2130968723;
        public static final int fieldLowerK = 2130968724;
        public static final int fieldLowerL = 2130968725;
        public static final int fieldLowerM = 2130968726;
        public static final int fieldLowerN = 2130968727;
        public static final int fieldLowerO = 2130968728;
        public static final int fieldLowerP = 2130968729;
        /**
         * fieldLowerQ, fieldLowerR and fieldLowerS step up by 16, 4 and 4. All three go to
         * StyleableIds.fieldM1, at positions 1, 2 and 3.
         */
        public static final int fieldLowerQ = 2130968745;
        public static final int fieldLowerR = 2130968749;
        public static final int fieldLowerS = 2130968753;
        public static final int fieldLowerT = 2130968826;
        public static final int fieldLowerU = 2130968880;
        /**
         * StyleableIds.fieldLowerK0 skips this value, the only one it skips in this stretch. It is
         * entry 2 of StyleableIds.fieldX1 instead, reached through fieldLowerA2 = 2, while its
         * neighbour fieldLowerW (2130968942) is entry 12 of fieldLowerK0.
         */
        public static final int fieldLowerV = 2130968941;
        public static final int fieldLowerW = 2130968942;
        public static final int fieldLowerX = 2130968947;
        public static final int fieldLowerY = 2130968948;
        public static final int fieldLowerZ = 2130968951;
        public static final int fieldA = 2130968952;
        public static final int fieldB = 2130968953;
        public static final int fieldC = 2130968954;
        public static final int fieldD = 2130968955;
        public static final int fieldE = 2130968963;
        public static final int fieldF = 2130968964;
        public static final int fieldG = 2130968965;
        public static final int fieldH = 2130968966;
        /**
         * fieldI, fieldJ and fieldK (2130968985 to 2130968987) are entries 3 to 5 of
         * StyleableIds.fieldE1, reached through fieldI1, fieldJ1 and fieldK1.
         */
        public static final int fieldI = 2130968985;
        public static final int fieldJ = 2130968986;
        public static final int fieldK = 2130968987;
        public static final int fieldL = 2130969037;
        public static final int fieldM = 2130969058;
        public static final int fieldN = 2130969071;
        /**
         * fieldO through fieldM0 are 51 consecutive values, 2130969127 to 2130969177. They are
         * exactly the contents of StyleableIds.fieldLowerA in the same order, so fieldO sits at
         * index 0 and fieldM0 at index 50.
         */
        public static final int fieldO = 2130969127;
        public static final int fieldP = 2130969128;
        public static final int fieldQ = 2130969129;
        public static final int fieldR = 2130969130;
        public static final int fieldS = 2130969131;
        public static final int fieldT = 2130969132;
        public static final int fieldU = 2130969133;
        public static final int fieldV = 2130969134;
        public static final int fieldW = 2130969135;
        public static final int fieldX = 2130969136;
        public static final int fieldY = 2130969137;
        public static final int fieldZ = 2130969138;
        public static final int fieldLowerA0 = 2130969139;
        public static final int fieldLowerB0 = 2130969140;
        public static final int fieldLowerC0 = 2130969141;
        public static final int fieldLowerD0 = 2130969142;
        public static final int fieldLowerE0 = 2130969143;
        public static final int fieldLowerF0 = 2130969144;
        public static final int fieldLowerG0 = 2130969145;
        public static final int fieldLowerH0 = 2130969146;
        public static final int fieldLowerI0 = 2130969147;
        public static final int fieldLowerJ0 = 2130969148;
        public static final int fieldLowerK0 = 2130969149;
        public static final int fieldLowerL0 = 2130969150;
        public static final int fieldLowerM0 = 2130969151;
        public static final int fieldLowerN0 = 2130969152;
        public static final int fieldLowerO0 = 2130969153;
        public static final int fieldLowerP0 = 2130969154;
        public static final int fieldLowerQ0 = 2130969155;
        public static final int fieldLowerR0 = 2130969156;
        public static final int fieldLowerS0 = 2130969157;
        public static final int fieldLowerT0 = 2130969158;
        public static final int fieldLowerU0 = 2130969159;
        public static final int fieldLowerV0 = 2130969160;
        public static final int fieldLowerW0 = 2130969161;
        public static final int fieldLowerX0 = 2130969162;
        public static final int fieldLowerY0 = 2130969163;
        public static final int fieldLowerZ0 = 2130969164;
        public static final int fieldA0 = 2130969165;
        public static final int fieldB0 = 2130969166;
        public static final int fieldC0 = 2130969167;
        public static final int fieldD0 = 2130969168;
        public static final int fieldE0 = 2130969169;
        public static final int fieldF0 = 2130969170;
        public static final int fieldG0 = 2130969171;
        public static final int fieldH0 = 2130969172;
        public static final int fieldI0 = 2130969173;
        public static final int fieldJ0 = 2130969174;
        public static final int fieldK0 = 2130969175;
        public static final int fieldL0 = 2130969176;
        public static final int fieldM0 = 2130969177;
        /**
         * fieldN0 and fieldO0 resume five above fieldM0. They fill positions 25 and 26 of
         * StyleableIds.fieldLowerK0.
         */
        public static final int fieldN0 = 2130969182;
        public static final int fieldO0 = 2130969183;
        public static final int fieldP0 = 2130969195;
        public static final int fieldQ0 = 2130969221;
        public static final int fieldR0 = 2130969222;
        public static final int fieldS0 = 2130969223;
        public static final int fieldT0 = 2130969224;
        public static final int fieldU0 = 2130969225;
        public static final int fieldV0 = 2130969226;
        public static final int fieldW0 = 2130969238;
        public static final int fieldX0 = 2130969239;
        public static final int fieldY0 = 2130969243;
        public static final int fieldZ0 = 2130969280;
        /**
         * fieldLowerA1 through fieldLowerD1 (2130969364, 2130969366, 2130969367, 2130969368) go to
         * four different arrays: StyleableIds.fieldV1, fieldE1, fieldLowerD2 and fieldP2. In each
         * of them the value is the last entry.
         */
        public static final int fieldLowerA1 = 2130969364;
        public static final int fieldLowerB1 = 2130969366;
        public static final int fieldLowerC1 = 2130969367;
        public static final int fieldLowerD1 = 2130969368;
        public static final int fieldLowerE1 = 2130969414;
        /**
         * fieldLowerF1 through fieldLowerN1 are nine consecutive values from 2130969533. They fill
         * StyleableIds.fieldLowerA0 in order, so fieldLowerF1 is at index fieldLowerB0 = 0 and
         * fieldLowerN1 at index fieldLowerJ0 = 8.
         */
        public static final int fieldLowerF1 = 2130969533;
        public static final int fieldLowerG1 = 2130969534;
        public static final int fieldLowerH1 = 2130969535;
        public static final int fieldLowerI1 = 2130969536;
        public static final int fieldLowerJ1 = 2130969537;
        public static final int fieldLowerK1 = 2130969538;
        public static final int fieldLowerL1 = 2130969539;
        public static final int fieldLowerM1 = 2130969540;
        public static final int fieldLowerN1 = 2130969541;
        public static final int fieldLowerO1 = 2130969546;
        public static final int fieldLowerP1 = 2130969547;
        public static final int fieldLowerQ1 = 2130969548;
        public static final int fieldLowerR1 = 2130969567;
        /**
         * fieldLowerS1 and fieldLowerT1 are the two values shared by four arrays:
         * StyleableIds.fieldX1 (positions 3 and 4), fieldLowerG2 (0 and 1), fieldLowerJ2 (1 and 2)
         * and fieldU2 (1 and 2). Their index differs per array, so the index constant must belong
         * to the array being read. fieldLowerB2 = 3 in fieldX1 and fieldLowerH2 = 0 in
         * fieldLowerG2 both lead to 2130969574.
         */
        public static final int fieldLowerS1 = 2130969574;
        public static final int fieldLowerT1 = 2130969575;
        public static final int fieldLowerU1 = 2130969576;
        public static final int fieldLowerV1 = 2130969577;
        public static final int fieldLowerW1 = 2130969578;
        public static final int fieldLowerX1 = 2130969585;
        public static final int fieldLowerY1 = 2130969586;
        public static final int fieldLowerZ1 = 2130969587;
        /**
         * fieldA1 through fieldT1 are 20 consecutive values, 2130969588 to 2130969607. They take
         * positions 41 to 60 of StyleableIds.fieldLowerK0.
         */
        public static final int fieldA1 = 2130969588;
        public static final int fieldB1 = 2130969589;
        public static final int fieldC1 = 2130969590;
        public static final int fieldD1 = 2130969591;
        public static final int fieldE1 = 2130969592;
        public static final int fieldF1 = 2130969593;
        public static final int fieldG1 = 2130969594;
        public static final int fieldH1 = 2130969595;
        public static final int fieldI1 = 2130969596;
        public static final int fieldJ1 = 2130969597;
        public static final int fieldK1 = 2130969598;
        public static final int fieldL1 = 2130969599;
        public static final int fieldM1 = 2130969600;
        public static final int fieldN1 = 2130969601;
        public static final int fieldO1 = 2130969602;
        public static final int fieldP1 = 2130969603;
        public static final int fieldQ1 = 2130969604;
        public static final int fieldR1 = 2130969605;
        public static final int fieldS1 = 2130969606;
        public static final int fieldT1 = 2130969607;
        /**
         * fieldU1 (2130969660) is 53 above fieldT1. It begins a stretch whose members are spread
         * across StyleableIds.fieldLowerN2, fieldE2 and fieldLowerK0.
         */
        public static final int fieldU1 = 2130969660;
        public static final int fieldV1 = 2130969661;
        public static final int fieldW1 = 2130969663;
        public static final int fieldX1 = 2130969665;
        public static final int fieldY1 = 2130969666;
        public static final int fieldZ1 = 2130969667;
        public static final int fieldLowerA2 = 2130969669;
        public static final int fieldLowerB2 = 2130969674;
        public static final int fieldLowerC2 = 2130969675;
        public static final int fieldLowerD2 = 2130969676;
        public static final int fieldLowerE2 = 2130969678;
        public static final int fieldLowerF2 = 2130969679;
        public static final int fieldLowerG2 = 2130969680;
        public static final int fieldLowerH2 = 2130969681;
        public static final int fieldLowerI2 = 2130969695;
        public static final int fieldLowerJ2 = 2130969696;
        public static final int fieldLowerK2 = 2130969697;
        public static final int fieldLowerL2 = 2130969698;
        public static final int fieldLowerM2 = 2130969699;
        public static final int fieldLowerN2 = 2130969703;
        public static final int fieldLowerO2 = 2130969710;
        public static final int fieldLowerP2 = 2130969711;
        public static final int fieldLowerQ2 = 2130969761;
        public static final int fieldLowerR2 = 2130969770;
        public static final int fieldLowerS2 = 2130969771;
        /**
         * fieldLowerT2 to fieldLowerW2 (2130969958 to 2130969961) are the last four entries of
         * StyleableIds.fieldLowerN2, at indices 12 to 15 through fieldA2 to fieldD2.
         */
        public static final int fieldLowerT2 = 2130969958;
        public static final int fieldLowerU2 = 2130969959;
        public static final int fieldLowerV2 = 2130969960;
        public static final int fieldLowerW2 = 2130969961;
        public static final int fieldLowerX2 = 2130969969;
        /**
         * Highest value in this class, 2130970026. It is the last entry of StyleableIds.fieldU2,
         * reached through fieldY2 = 3.
         */
        public static final int fieldLowerY2 = 2130970026;
    }

    /**
     * Two consecutive values, 2130771997 and 2130771998, below every value in ResourceType04Ids
     * and DrawableIds. Neither appears in any StyleableIds array.
     */
    public static final class AttrIds {

        public static final int fieldLowerA = 2130771997;
        public static final int fieldLowerB = 2130771998;
    }

    /**
     * Attribute id arrays and the indices of single attributes within them.
     */
    public static final class StyleableIds {

        /**
         * Lists the 51 values of ResourceType04Ids.fieldO through fieldM0 in ascending order. The
         * index constants fieldLowerB (0) through fieldZ (50) name each slot, so
         * fieldLowerA[fieldZ] is 2130969177, the same as ResourceType04Ids.fieldM0. For a final
         * array field only the reference is fixed: an element written through it changes what
         * every reader of fieldLowerA sees.
         */
        public static final int[] fieldLowerA = {
            2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
            2130969174, 2130969175, 2130969176, 2130969177
        };

        /**
         * Nine ascending entries, ResourceType04Ids.fieldLowerF1 to fieldLowerN1, indexed by
         * fieldLowerB0 to fieldLowerJ0 (0 to 8). For example fieldLowerA0[fieldLowerJ0] is
         * 2130969541.
         */
        public static final int[] fieldLowerA0 = {
            2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539,
            2130969540, 2130969541
        };

        /**
         * The longest array: 71 ascending entries with gaps, all from ResourceType04Ids, with
         * slots named by fieldLowerL0 (0) through fieldD1 (70). For example fieldLowerX0 is 12,
         * and entry 12 is 2130968942, ResourceType04Ids.fieldLowerW. The value just below it,
         * 2130968941, is absent here because it sits in fieldX1. Adding or removing an entry moves
         * every later slot, so each index constant after that point would have to change with it.
         */
        public static final int[] fieldLowerK0 = {
            2130968682, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968942, 2130968947, 2130968948,
            2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968963, 2130968964, 2130968965,
            2130968966, 2130969037, 2130969182, 2130969183, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969280, 2130969546, 2130969547, 2130969548, 2130969576, 2130969578,
            2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593,
            2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601,
            2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969674, 2130969675,
            2130969676, 2130969678, 2130969679, 2130969680, 2130969681, 2130969699, 2130969703, 2130969969
        };

        /**
         * Seven ascending entries indexed by fieldF1 to fieldL1 (0 to 6). fieldE1[fieldL1] is
         * 2130969366, ResourceType04Ids.fieldLowerB1.
         */
        public static final int[] fieldE1 = {
            2130968644, 2130968645, 2130968647, 2130968985, 2130968986, 2130968987, 2130969366
        };

        /**
         * Eight ascending entries indexed by fieldN1 to fieldU1 (0 to 7). Entry 0, 2130968614, is
         * the lowest value in ResourceType04Ids, and entry 7, reached through fieldU1, is
         * 2130969711, ResourceType04Ids.fieldLowerP2.
         */
        public static final int[] fieldM1 = {
            2130968614, 2130968745, 2130968749, 2130968753, 2130969058, 2130969239, 2130969710,
            2130969711
        };

        /**
         * One-element array whose only valid index is fieldW1 = 0, giving 2130969364
         * (ResourceType04Ids.fieldLowerA1). Any other index throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] fieldV1 = {2130969364};

        /**
         * Five ascending entries indexed by fieldY1 to fieldLowerC2 (0 to 4). The first two
         * values, 16843583 and 16843584, match no constant in this file and are smaller than every
         * scalar constant declared here. Because the entries ascend, those two come first, at
         * indices 0 and 1. The other three are ResourceType04Ids.fieldLowerV, fieldLowerS1 and
         * fieldLowerT1.
         */
        public static final int[] fieldX1 = {
            16843583, 16843584, 2130968941, 2130969574, 2130969575
        };

        /**
         * Two entries, ResourceType04Ids.fieldW0 and fieldLowerC1, at fieldLowerE2 = 0 and
         * fieldLowerF2 = 1. Their values are 129 apart, so one array can gather values from
         * distant parts of ResourceType04Ids.
         */
        public static final int[] fieldLowerD2 = {2130969238, 2130969367};

        /**
         * Holds only the shared pair 2130969574 and 2130969575, which also ends fieldX1. Here the
         * pair sits at fieldLowerH2 = 0 and fieldLowerI2 = 1 instead of 3 and 4, so an index from
         * one array does not carry over to another that holds the same value.
         */
        public static final int[] fieldLowerG2 = {2130969574, 2130969575};

        /**
         * Three entries indexed by fieldLowerK2 to fieldLowerM2 (0 to 2):
         * ResourceType04Ids.fieldLowerU (2130968880) first, then the shared pair at 1 and 2.
         */
        public static final int[] fieldLowerJ2 = {2130968880, 2130969574, 2130969575};

        /**
         * Sixteen ascending entries from 2130968826 to 2130969961, indexed by fieldLowerO2 (0)
         * through fieldD2 (15). For example fieldA2 is 12, and entry 12 is 2130969958,
         * ResourceType04Ids.fieldLowerT2. The last three slots hold the next three consecutive
         * values.
         */
        public static final int[] fieldLowerN2 = {
            2130968826, 2130969071, 2130969195, 2130969567, 2130969577, 2130969585, 2130969660,
            2130969661, 2130969669, 2130969761, 2130969770, 2130969771, 2130969958, 2130969959, 2130969960,
            2130969961
        };

        /**
         * Five entries indexed by fieldF2 to fieldJ2 (0 to 4). fieldE2[fieldF2] is 2130969414
         * (ResourceType04Ids.fieldLowerE1), and fieldE2[fieldJ2] is 2130969667
         * (ResourceType04Ids.fieldZ1).
         */
        public static final int[] fieldE2 = {
            2130969414, 2130969663, 2130969665, 2130969666, 2130969667
        };

        /**
         * Four consecutive values, ResourceType04Ids.fieldLowerI2 to fieldLowerL2, indexed by
         * fieldL2 to fieldO2 (0 to 3). fieldK2[fieldO2] is 2130969698.
         */
        public static final int[] fieldK2 = {2130969695, 2130969696, 2130969697, 2130969698};

        /**
         * Four ascending entries indexed by fieldQ2 to fieldT2 (0 to 3). The first three,
         * 16843073, 16843160 and 16843746, match no constant in this file. Only the last, reached
         * through fieldT2 = 3, is from ResourceType04Ids: fieldLowerD1.
         */
        public static final int[] fieldP2 = {16843073, 16843160, 16843746, 2130969368};

        /**
         * Four entries indexed by fieldV2 to fieldY2 (0 to 3): ResourceType04Ids.fieldY0, then the
         * shared pair, then ResourceType04Ids.fieldLowerY2, the highest value in that class.
         */
        public static final int[] fieldU2 = {2130969243, 2130969574, 2130969575, 2130970026};

        /**
         * Index constants start here. Each group counts up from 0 and belongs to the array
         * declared under the name just before the group's first name; a group restarting at 0
         * starts the next array's indices. fieldLowerB through fieldZ (0 to 50) index fieldLowerA,
         * which has 51 entries. The largest index in every group is one less than its array's
         * length, checked for all fifteen arrays.
         */
        public static final int fieldLowerB = 0;
        public static final int fieldLowerC = 1;
        public static final int fieldLowerD = 2;
        public static final int fieldLowerE = 3;
        public static final int fieldLowerF = 4;
        public static final int fieldLowerG = 5;
        public static final int fieldLowerH = 6;
        public static final int fieldLowerI = 7;
        public static final int fieldLowerJ = 8;
        public static final int fieldLowerK = 9;
        public static final int fieldLowerL = 10;
        public static final int fieldLowerM = 11;
        public static final int fieldLowerN = 12;
        public static final int fieldLowerO = 13;
        public static final int fieldLowerP = 14;
        public static final int fieldLowerQ = 15;
        public static final int fieldLowerR = 16;
        public static final int fieldLowerS = 17;
        public static final int fieldLowerT = 18;
        public static final int fieldLowerU = 19;
        public static final int fieldLowerV = 20;
        public static final int fieldLowerW = 21;
        public static final int fieldLowerX = 22;
        public static final int fieldLowerY = 23;
        public static final int fieldLowerZ = 24;
        /**
         * The indices continue past the lowercase names: fieldLowerZ is 24 and fieldA is 25. So
         * fieldLowerA[fieldA] is 2130969152, which is ResourceType04Ids.fieldLowerN0.
         */
        public static final int fieldA = 25;
        public static final int fieldB = 26;
        public static final int fieldC = 27;
        public static final int fieldD = 28;
        public static final int fieldE = 29;
        public static final int fieldF = 30;
        public static final int fieldG = 31;
        public static final int fieldH = 32;
        public static final int fieldI = 33;
        public static final int fieldJ = 34;
        public static final int fieldK = 35;
        public static final int fieldL = 36;
        public static final int fieldM = 37;
        public static final int fieldN = 38;
        public static final int fieldO = 39;
        public static final int fieldP = 40;
        public static final int fieldQ = 41;
        public static final int fieldR = 42;
        public static final int fieldS = 43;
        public static final int fieldT = 44;
        public static final int fieldU = 45;
        public static final int fieldV = 46;
        public static final int fieldW = 47;
        public static final int fieldX = 48;
        public static final int fieldY = 49;
        /**
         * Last slot of fieldLowerA, whose 51 entries run from 0 to 50. An index of 51 would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int fieldZ = 50;
        /**
         * Indices 0 to 8 for the nine entries of fieldLowerA0. For example fieldLowerE0 = 3 picks
         * 2130969536, ResourceType04Ids.fieldLowerI1.
         */
        public static final int fieldLowerB0 = 0;
        public static final int fieldLowerC0 = 1;
        public static final int fieldLowerD0 = 2;
        public static final int fieldLowerE0 = 3;
        public static final int fieldLowerF0 = 4;
        public static final int fieldLowerG0 = 5;
        public static final int fieldLowerH0 = 6;
        public static final int fieldLowerI0 = 7;
        public static final int fieldLowerJ0 = 8;
        /**
         * Indices 0 to 70 for the 71 entries of fieldLowerK0, counted through four rounds of
         * names. For example fieldLowerO0 is 3, and fieldLowerK0[3] is 2130968721,
         * ResourceType04Ids.fieldLowerH.
         */
        public static final int fieldLowerL0 = 0;
        public static final int fieldLowerM0 = 1;
        public static final int fieldLowerN0 = 2;
        public static final int fieldLowerO0 = 3;
        public static final int fieldLowerP0 = 4;
        public static final int fieldLowerQ0 = 5;
        public static final int fieldLowerR0 = 6;
        public static final int fieldLowerS0 = 7;
        public static final int fieldLowerT0 = 8;
        public static final int fieldLowerU0 = 9;
        public static final int fieldLowerV0 = 10;
        public static final int fieldLowerW0 = 11;
        public static final int fieldLowerX0 = 12;
        public static final int fieldLowerY0 = 13;
        public static final int fieldLowerZ0 = 14;
        public static final int fieldA0 = 15;
        public static final int fieldB0 = 16;
        public static final int fieldC0 = 17;
        public static final int fieldD0 = 18;
        public static final int fieldE0 = 19;
        public static final int fieldF0 = 20;
        public static final int fieldG0 = 21;
        public static final int fieldH0 = 22;
        public static final int fieldI0 = 23;
        public static final int fieldJ0 = 24;
        /**
         * fieldK0 is an index (25) into fieldLowerK0, not the array itself. fieldLowerK0[fieldK0]
         * is 2130969182, ResourceType04Ids.fieldN0.
         */
        public static final int fieldK0 = 25;
        public static final int fieldL0 = 26;
        public static final int fieldM0 = 27;
        public static final int fieldN0 = 28;
        public static final int fieldO0 = 29;
        public static final int fieldP0 = 30;
        public static final int fieldQ0 = 31;
        public static final int fieldR0 = 32;
        public static final int fieldS0 = 33;
        public static final int fieldT0 = 34;
        public static final int fieldU0 = 35;
        public static final int fieldV0 = 36;
        public static final int fieldW0 = 37;
        public static final int fieldX0 = 38;
        public static final int fieldY0 = 39;
        public static final int fieldZ0 = 40;
        /**
         * First index into the run of 20 consecutive values: fieldLowerK0[41] is 2130969588. Each
         * index up to fieldLowerT1 (60) is one more and reaches a value one higher, ending at
         * 2130969607.
         */
        public static final int fieldLowerA1 = 41;
        public static final int fieldLowerB1 = 42;
        public static final int fieldLowerC1 = 43;
        public static final int fieldLowerD1 = 44;
        public static final int fieldLowerE1 = 45;
        public static final int fieldLowerF1 = 46;
        public static final int fieldLowerG1 = 47;
        public static final int fieldLowerH1 = 48;
        public static final int fieldLowerI1 = 49;
        public static final int fieldLowerJ1 = 50;
        public static final int fieldLowerK1 = 51;
        public static final int fieldLowerL1 = 52;
        public static final int fieldLowerM1 = 53;
        public static final int fieldLowerN1 = 54;
        public static final int fieldLowerO1 = 55;
        public static final int fieldLowerP1 = 56;
        public static final int fieldLowerQ1 = 57;
        public static final int fieldLowerR1 = 58;
        public static final int fieldLowerS1 = 59;
        public static final int fieldLowerT1 = 60;
        public static final int fieldLowerU1 = 61;
        public static final int fieldLowerV1 = 62;
        public static final int fieldLowerW1 = 63;
        public static final int fieldLowerX1 = 64;
        public static final int fieldLowerY1 = 65;
        public static final int fieldLowerZ1 = 66;
        public static final int fieldA1 = 67;
        public static final int fieldB1 = 68;
        public static final int fieldC1 = 69;
        /**
         * Largest index of this group. It reaches the last entry of fieldLowerK0, 2130969969,
         * which is ResourceType04Ids.fieldLowerX2. The next name, fieldE1, is an array, not index
         * 71.
         */
        public static final int fieldD1 = 70;
        /**
         * fieldF1 through fieldL1 index the seven entries of fieldE1. For example fieldH1 = 2
         * gives 2130968647, ResourceType04Ids.fieldLowerD.
         */
        public static final int fieldF1 = 0;
        public static final int fieldG1 = 1;
        public static final int fieldH1 = 2;
        public static final int fieldI1 = 3;
        public static final int fieldJ1 = 4;
        public static final int fieldK1 = 5;
        public static final int fieldL1 = 6;
        /**
         * fieldN1 through fieldU1 index the eight entries of fieldM1. For example fieldR1 = 4
         * gives 2130969058, ResourceType04Ids.fieldM.
         */
        public static final int fieldN1 = 0;
        public static final int fieldO1 = 1;
        public static final int fieldP1 = 2;
        public static final int fieldQ1 = 3;
        public static final int fieldR1 = 4;
        public static final int fieldS1 = 5;
        public static final int fieldT1 = 6;
        public static final int fieldU1 = 7;
        /**
         * Sole valid index into the one-element fieldV1.
         */
        public static final int fieldW1 = 0;
        /**
         * fieldY1 and fieldZ1 (0 and 1) reach the two entries of fieldX1 that do not come from
         * ResourceType04Ids. fieldLowerA2 to fieldLowerC2 (2 to 4) reach the three that do.
         */
        public static final int fieldY1 = 0;
        public static final int fieldZ1 = 1;
        public static final int fieldLowerA2 = 2;
        public static final int fieldLowerB2 = 3;
        public static final int fieldLowerC2 = 4;
        /**
         * Indices 0 and 1 of fieldLowerD2, reaching 2130969238 and 2130969367.
         */
        public static final int fieldLowerE2 = 0;
        public static final int fieldLowerF2 = 1;
        /**
         * Indices of fieldLowerG2: 0 reaches 2130969574 and 1 reaches 2130969575.
         */
        public static final int fieldLowerH2 = 0;
        public static final int fieldLowerI2 = 1;
        /**
         * fieldLowerK2 (0) reaches 2130968880 in fieldLowerJ2, and fieldLowerL2 and fieldLowerM2
         * (1 and 2) reach the shared pair.
         */
        public static final int fieldLowerK2 = 0;
        public static final int fieldLowerL2 = 1;
        public static final int fieldLowerM2 = 2;
        /**
         * Indices 0 to 15 for fieldLowerN2. For example fieldLowerS2 = 4 gives 2130969577,
         * ResourceType04Ids.fieldLowerV1.
         */
        public static final int fieldLowerO2 = 0;
        public static final int fieldLowerP2 = 1;
        public static final int fieldLowerQ2 = 2;
        public static final int fieldLowerR2 = 3;
        public static final int fieldLowerS2 = 4;
        public static final int fieldLowerT2 = 5;
        public static final int fieldLowerU2 = 6;
        public static final int fieldLowerV2 = 7;
        public static final int fieldLowerW2 = 8;
        public static final int fieldLowerX2 = 9;
        public static final int fieldLowerY2 = 10;
        public static final int fieldLowerZ2 = 11;
        /**
         * From fieldA2 (12) to fieldD2 (15), the indices reach the four consecutive values
         * 2130969958 to 2130969961 at the end of fieldLowerN2.
         */
        public static final int fieldA2 = 12;
        public static final int fieldB2 = 13;
        public static final int fieldC2 = 14;
        public static final int fieldD2 = 15;
        /**
         * Indices 0 to 4 for fieldE2. For example fieldH2 = 2 gives 2130969665, which is
         * ResourceType04Ids.fieldX1; that value is not in the array StyleableIds.fieldX1, despite
         * the shared name.
         */
        public static final int fieldF2 = 0;
        public static final int fieldG2 = 1;
        public static final int fieldH2 = 2;
        public static final int fieldI2 = 3;
        public static final int fieldJ2 = 4;
        /**
         * Indices 0 to 3 for fieldK2. Its entries are consecutive, so entry i is 2130969695 plus
         * i; fieldN2 = 2 gives 2130969697.
         */
        public static final int fieldL2 = 0;
        public static final int fieldM2 = 1;
        public static final int fieldN2 = 2;
        public static final int fieldO2 = 3;
        /**
         * Indices 0 to 3 for fieldP2. fieldQ2 to fieldS2 reach the three values defined nowhere in
         * this file, and fieldT2 reaches the one from ResourceType04Ids.
         */
        public static final int fieldQ2 = 0;
        public static final int fieldR2 = 1;
        public static final int fieldS2 = 2;
        public static final int fieldT2 = 3;
        /**
         * Indices 0 to 3 for fieldU2, the last array. fieldV2 = 0 reaches 2130969243
         * (ResourceType04Ids.fieldY0), and fieldY2 = 3 reaches 2130970026.
         */
        public static final int fieldV2 = 0;
        public static final int fieldW2 = 1;
        public static final int fieldX2 = 2;
        public static final int fieldY2 = 3;
    }

    /**
     * Four consecutive values, 2131820545 to 2131820548.
     */
    public static final class ResourceType11Ids {

        public static final int fieldLowerA = 2131820545;
        public static final int fieldLowerB = 2131820546;
        public static final int fieldLowerC = 2131820547;
        public static final int fieldLowerD = 2131820548;
    }

    /**
     * Holds 39 constants whose declaration order is not their value order. fieldLowerF through
     * fieldL run from 2131886271 to 2131886303. fieldM stands alone at 2131886416. fieldLowerA
     * through fieldLowerE, declared last, hold 2131886266 to 2131886270, just below fieldLowerF.
     * Sorted by value, fieldLowerA through fieldL form one unbroken run of 38.
     */
    public static final class ResourceType12Ids {

        /**
         * Declared first but not the lowest value: the five fields declared at the end of the
         * class sit below it.
         */
        public static final int fieldLowerF = 2131886271;
        public static final int fieldLowerG = 2131886272;
        public static final int fieldLowerH = 2131886273;
        public static final int fieldLowerI = 2131886274;
        public static final int fieldLowerJ = 2131886275;
        public static final int fieldLowerK = 2131886276;
        public static final int fieldLowerL = 2131886277;
        public static final int fieldLowerM = 2131886278;
        public static final int fieldLowerN = 2131886279;
        public static final int fieldLowerO = 2131886280;
        public static final int fieldLowerP = 2131886281;
        public static final int fieldLowerQ = 2131886282;
        public static final int fieldLowerR = 2131886283;
        public static final int fieldLowerS = 2131886284;
        public static final int fieldLowerT = 2131886285;
        public static final int fieldLowerU = 2131886286;
        public static final int fieldLowerV = 2131886287;
        public static final int fieldLowerW = 2131886288;
        public static final int fieldLowerX = 2131886289;
        public static final int fieldLowerY = 2131886290;
        public static final int fieldLowerZ = 2131886291;
        public static final int fieldA = 2131886292;
        public static final int fieldB = 2131886293;
        public static final int fieldC = 2131886294;
        public static final int fieldD = 2131886295;
        public static final int fieldE = 2131886296;
        public static final int fieldF = 2131886297;
        public static final int fieldG = 2131886298;
        public static final int fieldH = 2131886299;
        public static final int fieldI = 2131886300;
        public static final int fieldJ = 2131886301;
        public static final int fieldK = 2131886302;
        public static final int fieldL = 2131886303;
        /**
         * 113 above fieldL (2131886303), and the only value in this class outside the unbroken
         * run.
         */
        public static final int fieldM = 2131886416;
        /**
         * fieldLowerA through fieldLowerE restart the name cycle even though they follow fieldM. A
         * static final int with a literal initializer does not depend on declaration order, so
         * moving these lines leaves every value unchanged.
         */
        public static final int fieldLowerA = 2131886266;
        public static final int fieldLowerB = 2131886267;
        public static final int fieldLowerC = 2131886268;
        public static final int fieldLowerD = 2131886269;
        public static final int fieldLowerE = 2131886270;
    }

    /**
     * Holds 126 constants in four unbroken blocks of values: 2131952142 to 2131952165, 2131952237
     * to 2131952247, 2131952264 to 2131952274, and 2131952537 to 2131952616. Inside each block
     * some values are out of declaration order, so a field's value cannot be found by counting
     * from the first field of its block.
     */
    public static final class ResourceType13Ids {

        public static final int fieldLowerA = 2131952142;
        /**
         * fieldLowerB holds the top of the first block, 2131952165. fieldLowerC picks up at
         * 2131952143, right after fieldLowerA, and fieldLowerX ends that stretch at 2131952164.
         */
        public static final int fieldLowerB = 2131952165;
        public static final int fieldLowerC = 2131952143;
        public static final int fieldLowerD = 2131952144;
        public static final int fieldLowerE = 2131952145;
        public static final int fieldLowerF = 2131952146;
        public static final int fieldLowerG = 2131952147;
        public static final int fieldLowerH = 2131952148;
        public static final int fieldLowerI = 2131952149;
        public static final int fieldLowerJ = 2131952150;
        public static final int fieldLowerK = 2131952151;
        public static final int fieldLowerL = 2131952152;
        public static final int fieldLowerM = 2131952153;
        public static final int fieldLowerN = 2131952154;
        public static final int fieldLowerO = 2131952155;
        public static final int fieldLowerP = 2131952156;
        public static final int fieldLowerQ = 2131952157;
        public static final int fieldLowerR = 2131952158;
        public static final int fieldLowerS = 2131952159;
        public static final int fieldLowerT = 2131952160;
        public static final int fieldLowerU = 2131952161;
        public static final int fieldLowerV = 2131952162;
        public static final int fieldLowerW = 2131952163;
        public static final int fieldLowerX = 2131952164;
        /**
         * The second block starts here. By value its order is fieldLowerY (2131952237), fieldA to
         * fieldD, fieldF, fieldG, fieldE, fieldH, fieldI, and fieldLowerZ last at 2131952247.
         */
        public static final int fieldLowerY = 2131952237;
        public static final int fieldLowerZ = 2131952247;
        public static final int fieldA = 2131952238;
        public static final int fieldB = 2131952239;
        public static final int fieldC = 2131952240;
        public static final int fieldD = 2131952241;
        /**
         * fieldE is 2131952244: two above fieldF and one above fieldG, both declared after it.
         */
        public static final int fieldE = 2131952244;
        public static final int fieldF = 2131952242;
        public static final int fieldG = 2131952243;
        public static final int fieldH = 2131952245;
        public static final int fieldI = 2131952246;
        /**
         * The third block runs from 2131952264 to 2131952274. By value its order is fieldJ, fieldL
         * to fieldO, fieldQ, fieldR, fieldP, fieldS, fieldT, and fieldK last.
         */
        public static final int fieldJ = 2131952264;
        public static final int fieldK = 2131952274;
        public static final int fieldL = 2131952265;
        public static final int fieldM = 2131952266;
        public static final int fieldN = 2131952267;
        public static final int fieldO = 2131952268;
        public static final int fieldP = 2131952271;
        public static final int fieldQ = 2131952269;
        public static final int fieldR = 2131952270;
        public static final int fieldS = 2131952272;
        public static final int fieldT = 2131952273;
        /**
         * The fourth block of 80 values starts at fieldU, 2131952537. Its top value, 2131952616,
         * belongs to fieldV, declared right after, so fieldW (2131952538) holds the second-lowest
         * value.
         */
        public static final int fieldU = 2131952537;
        public static final int fieldV = 2131952616;
        public static final int fieldW = 2131952538;
        public static final int fieldX = 2131952539;
        public static final int fieldY = 2131952540;
        public static final int fieldZ = 2131952541;
        public static final int fieldLowerA0 = 2131952542;
        public static final int fieldLowerB0 = 2131952543;
        public static final int fieldLowerC0 = 2131952544;
        public static final int fieldLowerD0 = 2131952545;
        public static final int fieldLowerE0 = 2131952546;
        public static final int fieldLowerF0 = 2131952547;
        public static final int fieldLowerG0 = 2131952548;
        public static final int fieldLowerH0 = 2131952549;
        public static final int fieldLowerI0 = 2131952550;
        public static final int fieldLowerJ0 = 2131952551;
        public static final int fieldLowerK0 = 2131952552;
        public static final int fieldLowerL0 = 2131952553;
        public static final int fieldLowerM0 = 2131952554;
        public static final int fieldLowerN0 = 2131952555;
        public static final int fieldLowerO0 = 2131952556;
        public static final int fieldLowerP0 = 2131952557;
        public static final int fieldLowerQ0 = 2131952558;
        public static final int fieldLowerR0 = 2131952559;
        public static final int fieldLowerS0 = 2131952560;
        public static final int fieldLowerT0 = 2131952561;
        public static final int fieldLowerU0 = 2131952562;
        public static final int fieldLowerV0 = 2131952563;
        public static final int fieldLowerW0 = 2131952564;
        public static final int fieldLowerX0 = 2131952565;
        public static final int fieldLowerY0 = 2131952566;
        public static final int fieldLowerZ0 = 2131952567;
        public static final int fieldA0 = 2131952568;
        /**
         * fieldB0 (2131952574) lies above fieldC0 to fieldG0 (2131952569 to 2131952573), although
         * it is declared before them; fieldA0 is 2131952568.
         */
        public static final int fieldB0 = 2131952574;
        public static final int fieldC0 = 2131952569;
        public static final int fieldD0 = 2131952570;
        public static final int fieldE0 = 2131952571;
        public static final int fieldF0 = 2131952572;
        public static final int fieldG0 = 2131952573;
        public static final int fieldH0 = 2131952575;
        public static final int fieldI0 = 2131952576;
        public static final int fieldJ0 = 2131952577;
        public static final int fieldK0 = 2131952578;
        public static final int fieldL0 = 2131952579;
        public static final int fieldM0 = 2131952580;
        public static final int fieldN0 = 2131952581;
        public static final int fieldO0 = 2131952582;
        public static final int fieldP0 = 2131952583;
        public static final int fieldQ0 = 2131952584;
        public static final int fieldR0 = 2131952585;
        public static final int fieldS0 = 2131952586;
        public static final int fieldT0 = 2131952587;
        public static final int fieldU0 = 2131952588;
        public static final int fieldV0 = 2131952589;
        public static final int fieldW0 = 2131952590;
        public static final int fieldX0 = 2131952591;
        public static final int fieldY0 = 2131952592;
        public static final int fieldZ0 = 2131952593;
        public static final int fieldLowerA1 = 2131952594;
        public static final int fieldLowerB1 = 2131952595;
        public static final int fieldLowerC1 = 2131952596;
        public static final int fieldLowerD1 = 2131952597;
        public static final int fieldLowerE1 = 2131952598;
        public static final int fieldLowerF1 = 2131952599;
        public static final int fieldLowerG1 = 2131952600;
        public static final int fieldLowerH1 = 2131952601;
        public static final int fieldLowerI1 = 2131952602;
        public static final int fieldLowerJ1 = 2131952603;
        /**
         * fieldLowerK1 and fieldLowerL1 hold 2131952605 and 2131952604, one above the other in
         * reverse of their declaration order.
         */
        public static final int fieldLowerK1 = 2131952605;
        public static final int fieldLowerL1 = 2131952604;
        public static final int fieldLowerM1 = 2131952606;
        public static final int fieldLowerN1 = 2131952607;
        public static final int fieldLowerO1 = 2131952608;
        public static final int fieldLowerP1 = 2131952609;
        public static final int fieldLowerQ1 = 2131952610;
        public static final int fieldLowerR1 = 2131952611;
        public static final int fieldLowerS1 = 2131952612;
        /**
         * fieldLowerT1 (2131952615) is above fieldLowerU1 and fieldLowerV1 (2131952613 and
         * 2131952614). These three are the block's top values below fieldV.
         */
        public static final int fieldLowerT1 = 2131952615;
        public static final int fieldLowerU1 = 2131952613;
        public static final int fieldLowerV1 = 2131952614;
    }

    /**
     * Eighteen consecutive values, fieldLowerA (2132082688) through fieldLowerR (2132082705), the
     * highest range in the file.
     */
    public static final class ResourceType15Ids {

        public static final int fieldLowerA = 2132082688;
        public static final int fieldLowerB = 2132082689;
        public static final int fieldLowerC = 2132082690;
        public static final int fieldLowerD = 2132082691;
        public static final int fieldLowerE = 2132082692;
        public static final int fieldLowerF = 2132082693;
        public static final int fieldLowerG = 2132082694;
        public static final int fieldLowerH = 2132082695;
        public static final int fieldLowerI = 2132082696;
        public static final int fieldLowerJ = 2132082697;
        public static final int fieldLowerK = 2132082698;
        public static final int fieldLowerL = 2132082699;
        public static final int fieldLowerM = 2132082700;
        public static final int fieldLowerN = 2132082701;
        public static final int fieldLowerO = 2132082702;
        public static final int fieldLowerP = 2132082703;
        public static final int fieldLowerQ = 2132082704;
        public static final int fieldLowerR = 2132082705;
    }

    /**
     * Twenty-one consecutive values, fieldLowerA (2130837513) through fieldLowerU (2130837533).
     * The range lies above AttrIds and below ResourceType04Ids.
     */
    public static final class DrawableIds {

        public static final int fieldLowerA = 2130837513;
        public static final int fieldLowerB = 2130837514;
        public static final int fieldLowerC = 2130837515;
        public static final int fieldLowerD = 2130837516;
        public static final int fieldLowerE = 2130837517;
        public static final int fieldLowerF = 2130837518;
        public static final int fieldLowerG = 2130837519;
        public static final int fieldLowerH = 2130837520;
        public static final int fieldLowerI = 2130837521;
        public static final int fieldLowerJ = 2130837522;
        public static final int fieldLowerK = 2130837523;
        public static final int fieldLowerL = 2130837524;
        public static final int fieldLowerM = 2130837525;
        public static final int fieldLowerN = 2130837526;
        public static final int fieldLowerO = 2130837527;
        public static final int fieldLowerP = 2130837528;
        public static final int fieldLowerQ = 2130837529;
        public static final int fieldLowerR = 2130837530;
        public static final int fieldLowerS = 2130837531;
        public static final int fieldLowerT = 2130837532;
        public static final int fieldLowerU = 2130837533;
    }

    /**
     * Holds 178 constants whose values rise in declaration order from 2131427384 to 2131428422,
     * with many gaps of different sizes. No field's value can be worked out from its position;
     * each literal has to be read as written.
     */
    public static final class ResourceType0BIds {

        /**
         * Lowest value. fieldLowerB (2131427396) is 12 above it, the first of many gaps.
         */
        public static final int fieldLowerA = 2131427384;
        public static final int fieldLowerB = 2131427396;
        public static final int fieldLowerC = 2131427397;
        public static final int fieldLowerD = 2131427398;
        public static final int fieldLowerE = 2131427407;
        public static final int fieldLowerF = 2131427427;
        public static final int fieldLowerG = 2131427443;
        public static final int fieldLowerH = 2131427444;
        public static final int fieldLowerI = 2131427445;
        public static final int fieldLowerJ = 2131427446;
        public static final int fieldLowerK = 2131427447;
        public static final int fieldLowerL = 2131427448;
        public static final int fieldLowerM = 2131427449;
        public static final int fieldLowerN = 2131427461;
        public static final int fieldLowerO = 2131427463;
        public static final int fieldLowerP = 2131427471;
        public static final int fieldLowerQ = 2131427472;
        public static final int fieldLowerR = 2131427473;
        public static final int fieldLowerS = 2131427474;
        public static final int fieldLowerT = 2131427475;
        public static final int fieldLowerU = 2131427476;
        public static final int fieldLowerV = 2131427477;
        public static final int fieldLowerW = 2131427478;
        public static final int fieldLowerX = 2131427479;
        public static final int fieldLowerY = 2131427526;
        public static final int fieldLowerZ = 2131427528;
        public static final int fieldA = 2131427590;
        public static final int fieldB = 2131427595;
        public static final int fieldC = 2131427598;
        public static final int fieldD = 2131427599;
        public static final int fieldE = 2131427600;
        public static final int fieldF = 2131427601;
        public static final int fieldG = 2131427604;
        public static final int fieldH = 2131427605;
        public static final int fieldI = 2131427606;
        public static final int fieldJ = 2131427607;
        public static final int fieldK = 2131427608;
        public static final int fieldL = 2131427613;
        public static final int fieldM = 2131427625;
        public static final int fieldN = 2131427626;
        public static final int fieldO = 2131427632;
        public static final int fieldP = 2131427633;
        public static final int fieldQ = 2131427634;
        public static final int fieldR = 2131427635;
        public static final int fieldS = 2131427636;
        public static final int fieldT = 2131427637;
        public static final int fieldU = 2131427638;
        public static final int fieldV = 2131427639;
        public static final int fieldW = 2131427640;
        public static final int fieldX = 2131427641;
        public static final int fieldY = 2131427642;
        public static final int fieldZ = 2131427664;
        public static final int fieldLowerA0 = 2131427689;
        public static final int fieldLowerB0 = 2131427694;
        public static final int fieldLowerC0 = 2131427750;
        public static final int fieldLowerD0 = 2131427751;
        public static final int fieldLowerE0 = 2131427753;
        public static final int fieldLowerF0 = 2131427772;
        public static final int fieldLowerG0 = 2131427790;
        public static final int fieldLowerH0 = 2131427801;
        public static final int fieldLowerI0 = 2131427802;
        public static final int fieldLowerJ0 = 2131427803;
        public static final int fieldLowerK0 = 2131427804;
        public static final int fieldLowerL0 = 2131427805;
        /**
         * fieldLowerM0 is two above fieldLowerL0, so 2131427806 is held by no field here, inside
         * an otherwise consecutive stretch from fieldLowerH0 to fieldF0.
         */
        public static final int fieldLowerM0 = 2131427807;
        public static final int fieldLowerN0 = 2131427808;
        public static final int fieldLowerO0 = 2131427809;
        public static final int fieldLowerP0 = 2131427810;
        public static final int fieldLowerQ0 = 2131427811;
        public static final int fieldLowerR0 = 2131427812;
        public static final int fieldLowerS0 = 2131427813;
        public static final int fieldLowerT0 = 2131427814;
        public static final int fieldLowerU0 = 2131427815;
        public static final int fieldLowerV0 = 2131427816;
        public static final int fieldLowerW0 = 2131427817;
        public static final int fieldLowerX0 = 2131427818;
        public static final int fieldLowerY0 = 2131427819;
        public static final int fieldLowerZ0 = 2131427820;
        public static final int fieldA0 = 2131427821;
        public static final int fieldB0 = 2131427822;
        public static final int fieldC0 = 2131427823;
        public static final int fieldD0 = 2131427824;
        public static final int fieldE0 = 2131427825;
        public static final int fieldF0 = 2131427826;
        public static final int fieldG0 = 2131427843;
        public static final int fieldH0 = 2131427844;
        public static final int fieldI0 = 2131427851;
        public static final int fieldJ0 = 2131427873;
        public static final int fieldK0 = 2131427874;
        public static final int fieldL0 = 2131427875;
        public static final int fieldM0 = 2131427876;
        public static final int fieldN0 = 2131427877;
        public static final int fieldO0 = 2131427878;
        public static final int fieldP0 = 2131427898;
        /**
         * fieldQ0 (2131427919) through fieldLowerW1 (2131427951) form the longest unbroken stretch
         * in this class, 33 values.
         */
        public static final int fieldQ0 = 2131427919;
        public static final int fieldR0 = 2131427920;
        public static final int fieldS0 = 2131427921;
        public static final int fieldT0 = 2131427922;
        public static final int fieldU0 = 2131427923;
        public static final int fieldV0 = 2131427924;
        public static final int fieldW0 = 2131427925;
        public static final int fieldX0 = 2131427926;
        public static final int fieldY0 = 2131427927;
        public static final int fieldZ0 = 2131427928;
        public static final int fieldLowerA1 = 2131427929;
        public static final int fieldLowerB1 = 2131427930;
        public static final int fieldLowerC1 = 2131427931;
        public static final int fieldLowerD1 = 2131427932;
        public static final int fieldLowerE1 = 2131427933;
        public static final int fieldLowerF1 = 2131427934;
        public static final int fieldLowerG1 = 2131427935;
        public static final int fieldLowerH1 = 2131427936;
        public static final int fieldLowerI1 = 2131427937;
        public static final int fieldLowerJ1 = 2131427938;
        public static final int fieldLowerK1 = 2131427939;
        public static final int fieldLowerL1 = 2131427940;
        public static final int fieldLowerM1 = 2131427941;
        public static final int fieldLowerN1 = 2131427942;
        public static final int fieldLowerO1 = 2131427943;
        public static final int fieldLowerP1 = 2131427944;
        public static final int fieldLowerQ1 = 2131427945;
        public static final int fieldLowerR1 = 2131427946;
        public static final int fieldLowerS1 = 2131427947;
        public static final int fieldLowerT1 = 2131427948;
        public static final int fieldLowerU1 = 2131427949;
        public static final int fieldLowerV1 = 2131427950;
        public static final int fieldLowerW1 = 2131427951;
        public static final int fieldLowerX1 = 2131427961;
        public static final int fieldLowerY1 = 2131427970;
        public static final int fieldLowerZ1 = 2131427974;
        public static final int fieldA1 = 2131427975;
        public static final int fieldB1 = 2131427976;
        public static final int fieldC1 = 2131427977;
        public static final int fieldD1 = 2131428002;
        public static final int fieldE1 = 2131428003;
        public static final int fieldF1 = 2131428004;
        public static final int fieldG1 = 2131428005;
        public static final int fieldH1 = 2131428006;
        public static final int fieldI1 = 2131428007;
        public static final int fieldJ1 = 2131428008;
        public static final int fieldK1 = 2131428009;
        public static final int fieldL1 = 2131428010;
        public static final int fieldM1 = 2131428013;
        public static final int fieldN1 = 2131428022;
        public static final int fieldO1 = 2131428057;
        public static final int fieldP1 = 2131428073;
        public static final int fieldQ1 = 2131428081;
        public static final int fieldR1 = 2131428082;
        public static final int fieldS1 = 2131428091;
        public static final int fieldT1 = 2131428094;
        public static final int fieldU1 = 2131428097;
        public static final int fieldV1 = 2131428098;
        public static final int fieldW1 = 2131428099;
        public static final int fieldX1 = 2131428100;
        public static final int fieldY1 = 2131428102;
        public static final int fieldZ1 = 2131428129;
        public static final int fieldLowerA2 = 2131428136;
        public static final int fieldLowerB2 = 2131428137;
        public static final int fieldLowerC2 = 2131428138;
        public static final int fieldLowerD2 = 2131428148;
        public static final int fieldLowerE2 = 2131428162;
        public static final int fieldLowerF2 = 2131428166;
        public static final int fieldLowerG2 = 2131428173;
        public static final int fieldLowerH2 = 2131428175;
        public static final int fieldLowerI2 = 2131428176;
        public static final int fieldLowerJ2 = 2131428200;
        public static final int fieldLowerK2 = 2131428214;
        public static final int fieldLowerL2 = 2131428276;
        public static final int fieldLowerM2 = 2131428278;
        public static final int fieldLowerN2 = 2131428281;
        public static final int fieldLowerO2 = 2131428282;
        public static final int fieldLowerP2 = 2131428284;
        public static final int fieldLowerQ2 = 2131428286;
        public static final int fieldLowerR2 = 2131428289;
        public static final int fieldLowerS2 = 2131428292;
        public static final int fieldLowerT2 = 2131428300;
        /**
         * fieldLowerU2 and fieldLowerV2, the two highest values, lie 121 and 122 above
         * fieldLowerT2 (2131428300).
         */
        public static final int fieldLowerU2 = 2131428421;
        public static final int fieldLowerV2 = 2131428422;
    }

    /**
     * Holds 35 constants: fieldLowerA through fieldG run unbroken from 2131492878 to 2131492910,
     * then fieldH and fieldI jump to 2131492956 and 2131492957.
     */
    public static final class ResourceType0CIds {

        public static final int fieldLowerA = 2131492878;
        public static final int fieldLowerB = 2131492879;
        public static final int fieldLowerC = 2131492880;
        public static final int fieldLowerD = 2131492881;
        public static final int fieldLowerE = 2131492882;
        public static final int fieldLowerF = 2131492883;
        public static final int fieldLowerG = 2131492884;
        public static final int fieldLowerH = 2131492885;
        public static final int fieldLowerI = 2131492886;
        public static final int fieldLowerJ = 2131492887;
        public static final int fieldLowerK = 2131492888;
        public static final int fieldLowerL = 2131492889;
        public static final int fieldLowerM = 2131492890;
        public static final int fieldLowerN = 2131492891;
        public static final int fieldLowerO = 2131492892;
        public static final int fieldLowerP = 2131492893;
        public static final int fieldLowerQ = 2131492894;
        public static final int fieldLowerR = 2131492895;
        public static final int fieldLowerS = 2131492896;
        public static final int fieldLowerT = 2131492897;
        public static final int fieldLowerU = 2131492898;
        public static final int fieldLowerV = 2131492899;
        public static final int fieldLowerW = 2131492900;
        public static final int fieldLowerX = 2131492901;
        public static final int fieldLowerY = 2131492902;
        public static final int fieldLowerZ = 2131492903;
        public static final int fieldA = 2131492904;
        public static final int fieldB = 2131492905;
        public static final int fieldC = 2131492906;
        public static final int fieldD = 2131492907;
        public static final int fieldE = 2131492908;
        public static final int fieldF = 2131492909;
        public static final int fieldG = 2131492910;
        /**
         * 46 above fieldG; no field in this class holds a value in between.
         */
        public static final int fieldH = 2131492956;
        public static final int fieldI = 2131492957;
    }

    /**
     * Fifty-two consecutive values, 2131099784 through 2131099835, one full
     * lowercase-then-uppercase cycle of names.
     */
    public static final class ResourceType06Ids {

        /**
         * Base of the run: each later field is 2131099784 plus its position, so fieldA at position
         * 26 is 2131099810.
         */
        public static final int fieldLowerA = 2131099784;
        public static final int fieldLowerB = 2131099785;
        public static final int fieldLowerC = 2131099786;
        public static final int fieldLowerD = 2131099787;
        public static final int fieldLowerE = 2131099788;
        public static final int fieldLowerF = 2131099789;
        public static final int fieldLowerG = 2131099790;
        public static final int fieldLowerH = 2131099791;
        public static final int fieldLowerI = 2131099792;
        public static final int fieldLowerJ = 2131099793;
        public static final int fieldLowerK = 2131099794;
        public static final int fieldLowerL = 2131099795;
        public static final int fieldLowerM = 2131099796;
        public static final int fieldLowerN = 2131099797;
        public static final int fieldLowerO = 2131099798;
        public static final int fieldLowerP = 2131099799;
        public static final int fieldLowerQ = 2131099800;
        public static final int fieldLowerR = 2131099801;
        public static final int fieldLowerS = 2131099802;
        public static final int fieldLowerT = 2131099803;
        public static final int fieldLowerU = 2131099804;
        public static final int fieldLowerV = 2131099805;
        public static final int fieldLowerW = 2131099806;
        public static final int fieldLowerX = 2131099807;
        public static final int fieldLowerY = 2131099808;
        public static final int fieldLowerZ = 2131099809;
        public static final int fieldA = 2131099810;
        public static final int fieldB = 2131099811;
        public static final int fieldC = 2131099812;
        public static final int fieldD = 2131099813;
        public static final int fieldE = 2131099814;
        public static final int fieldF = 2131099815;
        public static final int fieldG = 2131099816;
        public static final int fieldH = 2131099817;
        public static final int fieldI = 2131099818;
        public static final int fieldJ = 2131099819;
        public static final int fieldK = 2131099820;
        public static final int fieldL = 2131099821;
        public static final int fieldM = 2131099822;
        public static final int fieldN = 2131099823;
        public static final int fieldO = 2131099824;
        public static final int fieldP = 2131099825;
        public static final int fieldQ = 2131099826;
        public static final int fieldR = 2131099827;
        public static final int fieldS = 2131099828;
        public static final int fieldT = 2131099829;
        public static final int fieldU = 2131099830;
        public static final int fieldV = 2131099831;
        public static final int fieldW = 2131099832;
        public static final int fieldX = 2131099833;
        public static final int fieldY = 2131099834;
        public static final int fieldZ = 2131099835;
    }

    /**
     * Holds 61 constants. fieldLowerA through fieldLowerH0 run unbroken from 2131624047 to
     * 2131624106, and fieldLowerI0 stands apart at 2131624227.
     */
    public static final class ResourceType0EIds {

        public static final int fieldLowerA = 2131624047;
        public static final int fieldLowerB = 2131624048;
        public static final int fieldLowerC = 2131624049;
        public static final int fieldLowerD = 2131624050;
        public static final int fieldLowerE = 2131624051;
        public static final int fieldLowerF = 2131624052;
        public static final int fieldLowerG = 2131624053;
        public static final int fieldLowerH = 2131624054;
        public static final int fieldLowerI = 2131624055;
        public static final int fieldLowerJ = 2131624056;
        public static final int fieldLowerK = 2131624057;
        public static final int fieldLowerL = 2131624058;
        public static final int fieldLowerM = 2131624059;
        public static final int fieldLowerN = 2131624060;
        public static final int fieldLowerO = 2131624061;
        public static final int fieldLowerP = 2131624062;
        public static final int fieldLowerQ = 2131624063;
        public static final int fieldLowerR = 2131624064;
        public static final int fieldLowerS = 2131624065;
        public static final int fieldLowerT = 2131624066;
        public static final int fieldLowerU = 2131624067;
        public static final int fieldLowerV = 2131624068;
        public static final int fieldLowerW = 2131624069;
        public static final int fieldLowerX = 2131624070;
        public static final int fieldLowerY = 2131624071;
        public static final int fieldLowerZ = 2131624072;
        public static final int fieldA = 2131624073;
        public static final int fieldB = 2131624074;
        public static final int fieldC = 2131624075;
        public static final int fieldD = 2131624076;
        public static final int fieldE = 2131624077;
        public static final int fieldF = 2131624078;
        public static final int fieldG = 2131624079;
        public static final int fieldH = 2131624080;
        public static final int fieldI = 2131624081;
        public static final int fieldJ = 2131624082;
        public static final int fieldK = 2131624083;
        public static final int fieldL = 2131624084;
        public static final int fieldM = 2131624085;
        public static final int fieldN = 2131624086;
        public static final int fieldO = 2131624087;
        public static final int fieldP = 2131624088;
        public static final int fieldQ = 2131624089;
        public static final int fieldR = 2131624090;
        public static final int fieldS = 2131624091;
        public static final int fieldT = 2131624092;
        public static final int fieldU = 2131624093;
        public static final int fieldV = 2131624094;
        public static final int fieldW = 2131624095;
        public static final int fieldX = 2131624096;
        public static final int fieldY = 2131624097;
        public static final int fieldZ = 2131624098;
        public static final int fieldLowerA0 = 2131624099;
        public static final int fieldLowerB0 = 2131624100;
        public static final int fieldLowerC0 = 2131624101;
        public static final int fieldLowerD0 = 2131624102;
        public static final int fieldLowerE0 = 2131624103;
        public static final int fieldLowerF0 = 2131624104;
        public static final int fieldLowerG0 = 2131624105;
        public static final int fieldLowerH0 = 2131624106;
        /**
         * 121 above fieldLowerH0, so this value does not follow the run's step of one.
         */
        public static final int fieldLowerI0 = 2131624227;
    }

}

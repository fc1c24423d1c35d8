/*
 * Holds fixed integer identifiers as public static fields of nested holder classes, one holder per
 * group, and no method here computes or looks anything up: other code reads a value directly, for
 * example as ResourceIds.DimenIds.a. Outside StyleableIds, each holder keeps its values inside a
 * numeric range of its own, and no two of those ranges overlap, so a value from one holder never
 * equals a value from another. StyleableIds mixes small int positions with int arrays, many of
 * whose large entries repeat values from LayoutIds. Nothing has to be called first: each nested
 * class sets its fields when Java first initializes it.
 */
package app.resources;

// Resource identifiers, grouped by resource type.
public final class ResourceIds {
	/**
	 * The outer class and every nested holder declare only this kind of empty private constructor,
	 * so none of them can be instantiated from outside and none carries instance state. Every use
	 * goes through the static fields, and adding a new field needs no constructor change.
	 */
	private ResourceIds() {
	}

	/**
	 * Six values, a through f, run consecutively from 2130837508 to 2130837513. The whole range
	 * lies above the largest AttrIds value (2130772001) and below the smallest LayoutIds value
	 * (2130968578), so it stays apart from both neighbouring holders.
	 */
	public static final class DrawableIds {
		/**
		 * Fields in every holder are public static but not final. Under Java rules they are
		 * therefore not compile-time constants: each read fetches the field's current value at run
		 * time, none can serve as a case label in a switch, and an assignment from any code
		 * changes what every later reader in the same class loader sees.
		 */
		public static int a = 2130837508;
		public static int b = 2130837509;
		public static int c = 2130837510;
		public static int d = 2130837511;
		public static int e = 2130837512;
		public static int f = 2130837513;

		private DrawableIds() {
		}
	}

	/**
	 * Read in name order, the values here always increase but are not one unbroken run. a through
	 * l cover 2130771968 to 2130771979, twelve values; m through x resume at 2130771982 and end at
	 * 2130771993; y stands alone at 2130772001. A name's letter position therefore does not give
	 * its offset from a: y is the 25th letter, offset 24, yet its value is 33 above a.
	 */
	public static final class AttrIds {
		public static int a = 2130771968;
		public static int b = 2130771969;
		public static int c = 2130771970;
		public static int d = 2130771971;
		public static int e = 2130771972;
		public static int f = 2130771973;
		public static int g = 2130771974;
		public static int h = 2130771975;
		public static int i = 2130771976;
		public static int j = 2130771977;
		public static int k = 2130771978;
		public static int l = 2130771979;
		/**
		 * The values 2130771980 and 2130771981 belong to no field here, which is why m is 14 above
		 * a rather than 12, and why every field from m to x sits two further along than its letter
		 * position suggests.
		 */
		public static int m = 2130771982;
		public static int n = 2130771983;
		public static int o = 2130771984;
		public static int p = 2130771985;
		public static int q = 2130771986;
		public static int r = 2130771987;
		public static int s = 2130771988;
		public static int t = 2130771989;
		public static int u = 2130771990;
		public static int v = 2130771991;
		public static int w = 2130771992;
		public static int x = 2130771993;
		/**
		 * Seven unassigned values, 2130771994 to 2130772000, lie between x and y, so y is the
		 * largest value in this holder and the only one outside the two twelve-value runs.
		 */
		public static int y = 2130772001;

		private AttrIds() {
		}
	}

	/**
	 * Fields are declared grouped by letter, A beside A0, a beside a0 and a1, but the values
	 * follow families instead. Read as a through z, then A through Z, then a0 through z0, A0
	 * through Z0, and a1 onward, every value here is larger than the one before. Because each
	 * initializer is an independent constant, the textual declaration order has no effect on what
	 * the fields hold.
	 */
	public static final class DimenIds {
		/**
		 * A (2131165970) and its neighbour in the source, A0 (2131166022), are 52 apart.
		 * Numerically adjacent fields are found by the family order, not by the line below.
		 */
		public static int A = 2131165970;
		/**
		 * A0 through C0 continue straight on from z0 (2131166021), giving 2131166022, 2131166023
		 * and 2131166024. That is where the long opening run of this holder ends.
		 */
		public static int A0 = 2131166022;
		public static int B = 2131165971;
		public static int B0 = 2131166023;
		public static int C = 2131165972;
		public static int C0 = 2131166024;
		public static int D = 2131165973;
		/**
		 * After C0 the count jumps: D0 is 2131166038, thirteen unassigned values after C0's
		 * 2131166024, and E0 follows at 2131166039 before the next jump, to F0 at 2131166068.
		 */
		public static int D0 = 2131166038;
		public static int E = 2131165974;
		public static int E0 = 2131166039;
		public static int F = 2131165975;
		/**
		 * F0 through L0 are seven consecutive values, 2131166068 to 2131166074. M0 and N0 then sit
		 * at 2131166169 and 2131166170, and O0 through U0 restart at 2131166179 and run to
		 * 2131166185. Only inside such runs does adding one to a value give the next name's value.
		 */
		public static int F0 = 2131166068;
		public static int G = 2131165976;
		public static int G0 = 2131166069;
		public static int H = 2131165977;
		public static int H0 = 2131166070;
		public static int I = 2131165978;
		public static int I0 = 2131166071;
		public static int J = 2131165979;
		public static int J0 = 2131166072;
		public static int K = 2131165980;
		public static int K0 = 2131166073;
		public static int L = 2131165981;
		public static int L0 = 2131166074;
		public static int M = 2131165982;
		public static int M0 = 2131166169;
		public static int N = 2131165983;
		public static int N0 = 2131166170;
		public static int O = 2131165984;
		public static int O0 = 2131166179;
		public static int P = 2131165985;
		public static int P0 = 2131166180;
		public static int Q = 2131165986;
		public static int Q0 = 2131166181;
		public static int R = 2131165987;
		public static int R0 = 2131166182;
		public static int S = 2131165988;
		public static int S0 = 2131166183;
		public static int T = 2131165989;
		public static int T0 = 2131166184;
		public static int U = 2131165990;
		public static int U0 = 2131166185;
		public static int V = 2131165991;
		/**
		 * V0 through Z0 (2131166588 to 2131166592) and a1 through j1 (2131166593 to 2131166602)
		 * make one run of fifteen values across the change of family suffix. k1 then jumps to
		 * 2131166653, and k1 through r1 run on to 2131166660.
		 */
		public static int V0 = 2131166588;
		public static int W = 2131165992;
		public static int W0 = 2131166589;
		public static int X = 2131165993;
		public static int X0 = 2131166590;
		public static int Y = 2131165994;
		public static int Y0 = 2131166591;
		public static int Z = 2131165995;
		public static int Z0 = 2131166592;
		/**
		 * Lowercase a through z (2131165944 to 2131165969), uppercase A through Z (2131165970 to
		 * 2131165995), a0 through z0 (2131165996 to 2131166021) and A0 through C0 form one
		 * unbroken run of 81 values. Check: 2131166024 minus 2131165944 is 80, plus one for the
		 * first value. Inside that run a name's value is 2131165944 plus its position, so c0 at
		 * position 54 is 2131165998.
		 */
		public static int a = 2131165944;
		public static int a0 = 2131165996;
		public static int a1 = 2131166593;
		public static int b = 2131165945;
		public static int b0 = 2131165997;
		public static int b1 = 2131166594;
		public static int c = 2131165946;
		public static int c0 = 2131165998;
		public static int c1 = 2131166595;
		public static int d = 2131165947;
		public static int d0 = 2131165999;
		public static int d1 = 2131166596;
		public static int e = 2131165948;
		public static int e0 = 2131166000;
		public static int e1 = 2131166597;
		public static int f = 2131165949;
		public static int f0 = 2131166001;
		public static int f1 = 2131166598;
		public static int g = 2131165950;
		public static int g0 = 2131166002;
		public static int g1 = 2131166599;
		public static int h = 2131165951;
		public static int h0 = 2131166003;
		public static int h1 = 2131166600;
		public static int i = 2131165952;
		public static int i0 = 2131166004;
		public static int i1 = 2131166601;
		public static int j = 2131165953;
		public static int j0 = 2131166005;
		public static int j1 = 2131166602;
		public static int k = 2131165954;
		public static int k0 = 2131166006;
		/**
		 * k1 is 2131166653, fifty-one values past j1's 2131166602. From k1 on, r1 at 2131166660 is
		 * the largest value in this holder.
		 */
		public static int k1 = 2131166653;
		public static int l = 2131165955;
		public static int l0 = 2131166007;
		public static int l1 = 2131166654;
		public static int m = 2131165956;
		public static int m0 = 2131166008;
		public static int m1 = 2131166655;
		public static int n = 2131165957;
		public static int n0 = 2131166009;
		public static int n1 = 2131166656;
		public static int o = 2131165958;
		public static int o0 = 2131166010;
		public static int o1 = 2131166657;
		public static int p = 2131165959;
		public static int p0 = 2131166011;
		public static int p1 = 2131166658;
		public static int q = 2131165960;
		public static int q0 = 2131166012;
		public static int q1 = 2131166659;
		public static int r = 2131165961;
		public static int r0 = 2131166013;
		public static int r1 = 2131166660;
		public static int s = 2131165962;
		public static int s0 = 2131166014;
		public static int t = 2131165963;
		public static int t0 = 2131166015;
		public static int u = 2131165964;
		public static int u0 = 2131166016;
		public static int v = 2131165965;
		public static int v0 = 2131166017;
		public static int w = 2131165966;
		public static int w0 = 2131166018;
		public static int x = 2131165967;
		public static int x0 = 2131166019;
		public static int y = 2131165968;
		public static int y0 = 2131166020;
		public static int z = 2131165969;
		public static int z0 = 2131166021;

		private DimenIds() {
		}
	}

	/**
	 * Uses the same family order as DimenIds: a through z, A through Z, a0 through z0, then A0
	 * onward, with every value larger than the one before. The families stop short: Y and Z have
	 * no 0-suffixed partner, and there is no 1-suffixed family, so the A0 family ends at X0.
	 */
	public static final class StringIds {
		public static int A = 2131230764;
		public static int A0 = 2131230816;
		public static int B = 2131230765;
		/**
		 * After A0 the values jump by 32, from 2131230816 to 2131230848. B0 through E0 then run to
		 * 2131230851, and F0 through I0 resume at 2131230854 after two unassigned values.
		 */
		public static int B0 = 2131230848;
		public static int C = 2131230766;
		public static int C0 = 2131230849;
		public static int D = 2131230767;
		public static int D0 = 2131230850;
		public static int E = 2131230768;
		public static int E0 = 2131230851;
		public static int F = 2131230769;
		public static int F0 = 2131230854;
		public static int G = 2131230770;
		public static int G0 = 2131230855;
		public static int H = 2131230771;
		public static int H0 = 2131230856;
		public static int I = 2131230772;
		public static int I0 = 2131230857;
		public static int J = 2131230773;
		/**
		 * J0 stands alone at 2131231228. K0 through Q0 run from 2131231334 to 2131231340, then R0
		 * (2131231342) and the run S0 through V0 (2131231344 to 2131231347) each follow a
		 * one-value gap.
		 */
		public static int J0 = 2131231228;
		public static int K = 2131230774;
		public static int K0 = 2131231334;
		public static int L = 2131230775;
		public static int L0 = 2131231335;
		public static int M = 2131230776;
		public static int M0 = 2131231336;
		public static int N = 2131230777;
		public static int N0 = 2131231337;
		public static int O = 2131230778;
		public static int O0 = 2131231338;
		public static int P = 2131230779;
		public static int P0 = 2131231339;
		public static int Q = 2131230780;
		public static int Q0 = 2131231340;
		public static int R = 2131230781;
		public static int R0 = 2131231342;
		public static int S = 2131230782;
		public static int S0 = 2131231344;
		public static int T = 2131230783;
		public static int T0 = 2131231345;
		public static int U = 2131230784;
		public static int U0 = 2131231346;
		public static int V = 2131230785;
		public static int V0 = 2131231347;
		public static int W = 2131230786;
		/**
		 * W0 and X0, at 2131231482 and 2131231483, are the two largest values in this holder.
		 */
		public static int W0 = 2131231482;
		public static int X = 2131230787;
		public static int X0 = 2131231483;
		public static int Y = 2131230788;
		public static int Z = 2131230789;
		/**
		 * a through z (2131230738 to 2131230763), A through Z (2131230764 to 2131230789), a0
		 * through z0 (2131230790 to 2131230815) and A0 (2131230816) form one unbroken run of 79
		 * values. Inside that run a value is 2131230738 plus the name's position: c0 sits at
		 * position 54 (26 lowercase, 26 uppercase, then a0, b0), and 2131230738 plus 54 gives
		 * 2131230792, its value.
		 */
		public static int a = 2131230738;
		public static int a0 = 2131230790;
		public static int b = 2131230739;
		public static int b0 = 2131230791;
		public static int c = 2131230740;
		public static int c0 = 2131230792;
		public static int d = 2131230741;
		public static int d0 = 2131230793;
		public static int e = 2131230742;
		public static int e0 = 2131230794;
		public static int f = 2131230743;
		public static int f0 = 2131230795;
		public static int g = 2131230744;
		public static int g0 = 2131230796;
		public static int h = 2131230745;
		public static int h0 = 2131230797;
		public static int i = 2131230746;
		public static int i0 = 2131230798;
		public static int j = 2131230747;
		public static int j0 = 2131230799;
		public static int k = 2131230748;
		public static int k0 = 2131230800;
		public static int l = 2131230749;
		public static int l0 = 2131230801;
		public static int m = 2131230750;
		public static int m0 = 2131230802;
		public static int n = 2131230751;
		public static int n0 = 2131230803;
		public static int o = 2131230752;
		public static int o0 = 2131230804;
		public static int p = 2131230753;
		public static int p0 = 2131230805;
		public static int q = 2131230754;
		public static int q0 = 2131230806;
		public static int r = 2131230755;
		public static int r0 = 2131230807;
		public static int s = 2131230756;
		public static int s0 = 2131230808;
		public static int t = 2131230757;
		public static int t0 = 2131230809;
		public static int u = 2131230758;
		public static int u0 = 2131230810;
		public static int v = 2131230759;
		public static int v0 = 2131230811;
		public static int w = 2131230760;
		public static int w0 = 2131230812;
		public static int x = 2131230761;
		public static int x0 = 2131230813;
		public static int y = 2131230762;
		public static int y0 = 2131230814;
		public static int z = 2131230763;
		public static int z0 = 2131230815;

		private StringIds() {
		}
	}

	/**
	 * Values again increase in the order a through z, A through Z, a0 through z0, A0 through M0.
	 * Lowercase a through z (2131099648 to 2131099673) and A (2131099674) run unbroken for 27
	 * values. After that the uppercase and 0-suffixed names break into short runs separated by
	 * gaps, ending with M0 at 2131100821, the largest value here.
	 */
	public static final class ColorIds {
		public static int A = 2131099674;
		public static int A0 = 2131100779;
		/**
		 * B is 2131099677, three above A, because 2131099675 and 2131099676 belong to no field. B
		 * through G then run consecutively to 2131099682.
		 */
		public static int B = 2131099677;
		public static int B0 = 2131100786;
		public static int C = 2131099678;
		public static int C0 = 2131100787;
		public static int D = 2131099679;
		public static int D0 = 2131100788;
		public static int E = 2131099680;
		public static int E0 = 2131100789;
		public static int F = 2131099681;
		public static int F0 = 2131100794;
		public static int G = 2131099682;
		public static int G0 = 2131100795;
		/**
		 * H through S form a run of twelve, 2131099691 to 2131099702. T through W make another run
		 * of four, 2131099878 to 2131099881, after a jump of 176 from S.
		 */
		public static int H = 2131099691;
		public static int H0 = 2131100796;
		public static int I = 2131099692;
		public static int I0 = 2131100797;
		public static int J = 2131099693;
		public static int J0 = 2131100798;
		public static int K = 2131099694;
		public static int K0 = 2131100799;
		public static int L = 2131099695;
		public static int L0 = 2131100820;
		public static int M = 2131099696;
		public static int M0 = 2131100821;
		/**
		 * From N onward the uppercase names have no 0-suffixed partner, so the 0 family here stops
		 * at M0 while the plain family reaches Z.
		 */
		public static int N = 2131099697;
		public static int O = 2131099698;
		public static int P = 2131099699;
		public static int Q = 2131099700;
		public static int R = 2131099701;
		public static int S = 2131099702;
		public static int T = 2131099878;
		public static int U = 2131099879;
		public static int V = 2131099880;
		public static int W = 2131099881;
		public static int X = 2131099886;
		public static int Y = 2131099887;
		public static int Z = 2131099891;
		public static int a = 2131099648;
		public static int a0 = 2131099892;
		public static int b = 2131099649;
		public static int b0 = 2131099903;
		public static int c = 2131099650;
		public static int c0 = 2131099904;
		public static int d = 2131099651;
		/**
		 * The 0 family starts small steps right after Z (2131099891): a0 is 2131099892. It then
		 * leaps to d0 at 2131100234, so d0 is 330 above c0 (2131099904).
		 */
		public static int d0 = 2131100234;
		public static int e = 2131099652;
		public static int e0 = 2131100235;
		public static int f = 2131099653;
		public static int f0 = 2131100236;
		public static int g = 2131099654;
		public static int g0 = 2131100238;
		public static int h = 2131099655;
		public static int h0 = 2131100239;
		public static int i = 2131099656;
		public static int i0 = 2131100306;
		public static int j = 2131099657;
		public static int j0 = 2131100307;
		public static int k = 2131099658;
		public static int k0 = 2131100308;
		public static int l = 2131099659;
		public static int l0 = 2131100309;
		public static int m = 2131099660;
		public static int m0 = 2131100310;
		public static int n = 2131099661;
		public static int n0 = 2131100311;
		public static int o = 2131099662;
		public static int o0 = 2131100312;
		public static int p = 2131099663;
		public static int p0 = 2131100392;
		public static int q = 2131099664;
		public static int q0 = 2131100393;
		public static int r = 2131099665;
		public static int r0 = 2131100418;
		public static int s = 2131099666;
		public static int s0 = 2131100419;
		public static int t = 2131099667;
		public static int t0 = 2131100420;
		public static int u = 2131099668;
		public static int u0 = 2131100421;
		public static int v = 2131099669;
		public static int v0 = 2131100422;
		public static int w = 2131099670;
		public static int w0 = 2131100423;
		public static int x = 2131099671;
		public static int x0 = 2131100424;
		public static int y = 2131099672;
		public static int y0 = 2131100425;
		public static int z = 2131099673;
		public static int z0 = 2131100778;

		private ColorIds() {
		}
	}

	/**
	 * Holds the largest holder here: plain letters a through Z, then families with suffixes 0, 1,
	 * 2 and 3 that each run a through Z, and a 4 family that stops at x4. Read in that order, each
	 * value is strictly larger than the one before, from a (2130968578) up to x4 (2130970037).
	 * Many StyleableIds array entries equal values from this holder.
	 */
	public static final class LayoutIds {
		public static int A = 2130968604;
		public static int A0 = 2130968859;
		public static int A1 = 2130969185;
		public static int A2 = 2130969574;
		public static int A3 = 2130969868;
		public static int B = 2130968605;
		public static int B0 = 2130968860;
		public static int B1 = 2130969186;
		public static int B2 = 2130969576;
		public static int B3 = 2130969869;
		public static int C = 2130968606;
		public static int C0 = 2130968861;
		public static int C1 = 2130969187;
		public static int C2 = 2130969579;
		public static int C3 = 2130969871;
		public static int D = 2130968607;
		public static int D0 = 2130968863;
		public static int D1 = 2130969188;
		public static int D2 = 2130969580;
		public static int D3 = 2130969872;
		public static int E = 2130968608;
		public static int E0 = 2130968864;
		public static int E1 = 2130969189;
		public static int E2 = 2130969583;
		public static int E3 = 2130969873;
		public static int F = 2130968609;
		public static int F0 = 2130968865;
		public static int F1 = 2130969190;
		public static int F2 = 2130969584;
		public static int F3 = 2130969874;
		public static int G = 2130968610;
		public static int G0 = 2130968866;
		public static int G1 = 2130969191;
		public static int G2 = 2130969585;
		public static int G3 = 2130969886;
		public static int H = 2130968611;
		public static int H0 = 2130968883;
		public static int H1 = 2130969196;
		public static int H2 = 2130969610;
		public static int H3 = 2130969887;
		public static int I = 2130968614;
		public static int I0 = 2130968885;
		public static int I1 = 2130969198;
		public static int I2 = 2130969611;
		public static int I3 = 2130969898;
		public static int J = 2130968617;
		public static int J0 = 2130968896;
		public static int J1 = 2130969204;
		public static int J2 = 2130969612;
		public static int J3 = 2130969909;
		public static int K = 2130968620;
		public static int K0 = 2130968911;
		public static int K1 = 2130969215;
		public static int K2 = 2130969628;
		public static int K3 = 2130969911;
		public static int L = 2130968621;
		public static int L0 = 2130968921;
		public static int L1 = 2130969227;
		public static int L2 = 2130969631;
		public static int L3 = 2130969917;
		public static int M = 2130968622;
		public static int M0 = 2130968922;
		public static int M1 = 2130969228;
		public static int M2 = 2130969632;
		public static int M3 = 2130969918;
		public static int N = 2130968623;
		public static int N0 = 2130968923;
		public static int N1 = 2130969232;
		public static int N2 = 2130969649;
		public static int N3 = 2130969919;
		public static int O = 2130968631;
		public static int O0 = 2130968924;
		public static int O1 = 2130969239;
		public static int O2 = 2130969650;
		public static int O3 = 2130969923;
		public static int P = 2130968632;
		public static int P0 = 2130968925;
		public static int P1 = 2130969240;
		public static int P2 = 2130969651;
		public static int P3 = 2130969924;
		public static int Q = 2130968633;
		public static int Q0 = 2130968926;
		public static int Q1 = 2130969241;
		public static int Q2 = 2130969652;
		public static int Q3 = 2130969925;
		public static int R = 2130968643;
		public static int R0 = 2130968927;
		public static int R1 = 2130969247;
		public static int R2 = 2130969656;
		public static int R3 = 2130969927;
		public static int S = 2130968644;
		public static int S0 = 2130968937;
		public static int S1 = 2130969253;
		public static int S2 = 2130969657;
		public static int S3 = 2130969928;
		public static int T = 2130968649;
		public static int T0 = 2130969017;
		public static int T1 = 2130969259;
		public static int T2 = 2130969658;
		public static int T3 = 2130969929;
		public static int U = 2130968650;
		public static int U0 = 2130969028;
		public static int U1 = 2130969263;
		public static int U2 = 2130969686;
		public static int U3 = 2130969935;
		public static int V = 2130968651;
		public static int V0 = 2130969035;
		public static int V1 = 2130969277;
		public static int V2 = 2130969687;
		public static int V3 = 2130969936;
		public static int W = 2130968652;
		public static int W0 = 2130969040;
		public static int W1 = 2130969309;
		public static int W2 = 2130969691;
		public static int W3 = 2130969937;
		public static int X = 2130968653;
		public static int X0 = 2130969041;
		public static int X1 = 2130969315;
		public static int X2 = 2130969696;
		public static int X3 = 2130969938;
		public static int Y = 2130968654;
		public static int Y0 = 2130969044;
		public static int Y1 = 2130969402;
		public static int Y2 = 2130969698;
		public static int Y3 = 2130969939;
		public static int Z = 2130968664;
		public static int Z0 = 2130969045;
		public static int Z1 = 2130969408;
		public static int Z2 = 2130969699;
		public static int Z3 = 2130969940;
		/**
		 * a through z run consecutively from 2130968578 to 2130968603, and A through H carry on to
		 * 2130968611. As a check, z is 25 above a and H is 33 above a.
		 */
		public static int a = 2130968578;
		public static int a0 = 2130968671;
		public static int a1 = 2130969050;
		public static int a2 = 2130969409;
		public static int a3 = 2130969712;
		/**
		 * a4 (2130969942) picks up after Z3 (2130969940). The 4 family ends at x4 with 2130970037,
		 * the largest value in this holder and the last entry of StyleableIds.ForwardState.
		 */
		public static int a4 = 2130969942;
		public static int b = 2130968579;
		public static int b0 = 2130968672;
		public static int b1 = 2130969053;
		public static int b2 = 2130969410;
		public static int b3 = 2130969715;
		public static int b4 = 2130969943;
		public static int c = 2130968580;
		public static int c0 = 2130968673;
		public static int c1 = 2130969055;
		public static int c2 = 2130969411;
		public static int c3 = 2130969721;
		public static int c4 = 2130969944;
		public static int d = 2130968581;
		public static int d0 = 2130968674;
		public static int d1 = 2130969061;
		public static int d2 = 2130969412;
		public static int d3 = 2130969727;
		public static int d4 = 2130969946;
		public static int e = 2130968582;
		public static int e0 = 2130968683;
		public static int e1 = 2130969062;
		public static int e2 = 2130969413;
		public static int e3 = 2130969728;
		public static int e4 = 2130969947;
		public static int f = 2130968583;
		public static int f0 = 2130968705;
		public static int f1 = 2130969063;
		public static int f2 = 2130969414;
		public static int f3 = 2130969732;
		public static int f4 = 2130969949;
		public static int g = 2130968584;
		public static int g0 = 2130968723;
		public static int g1 = 2130969064;
		public static int g2 = 2130969415;
		public static int g3 = 2130969744;
		public static int g4 = 2130969950;
		public static int h = 2130968585;
		public static int h0 = 2130968724;
		public static int h1 = 2130969065;
		public static int h2 = 2130969416;
		public static int h3 = 2130969745;
		public static int h4 = 2130969952;
		public static int i = 2130968586;
		public static int i0 = 2130968725;
		public static int i1 = 2130969066;
		public static int i2 = 2130969417;
		public static int i3 = 2130969746;
		public static int i4 = 2130969957;
		public static int j = 2130968587;
		public static int j0 = 2130968726;
		public static int j1 = 2130969067;
		public static int j2 = 2130969418;
		public static int j3 = 2130969751;
		public static int j4 = 2130969964;
		public static int k = 2130968588;
		public static int k0 = 2130968727;
		public static int k1 = 2130969068;
		public static int k2 = 2130969419;
		public static int k3 = 2130969757;
		public static int k4 = 2130969965;
		public static int l = 2130968589;
		public static int l0 = 2130968728;
		public static int l1 = 2130969069;
		public static int l2 = 2130969420;
		public static int l3 = 2130969767;
		public static int l4 = 2130969975;
		public static int m = 2130968590;
		public static int m0 = 2130968729;
		public static int m1 = 2130969070;
		public static int m2 = 2130969421;
		public static int m3 = 2130969779;
		public static int m4 = 2130970006;
		public static int n = 2130968591;
		public static int n0 = 2130968730;
		public static int n1 = 2130969073;
		public static int n2 = 2130969422;
		public static int n3 = 2130969785;
		public static int n4 = 2130970013;
		public static int o = 2130968592;
		public static int o0 = 2130968731;
		public static int o1 = 2130969074;
		public static int o2 = 2130969424;
		public static int o3 = 2130969786;
		public static int o4 = 2130970028;
		public static int p = 2130968593;
		public static int p0 = 2130968733;
		public static int p1 = 2130969083;
		public static int p2 = 2130969426;
		public static int p3 = 2130969789;
		public static int p4 = 2130970029;
		public static int q = 2130968594;
		public static int q0 = 2130968734;
		public static int q1 = 2130969084;
		public static int q2 = 2130969488;
		public static int q3 = 2130969790;
		public static int q4 = 2130970030;
		public static int r = 2130968595;
		public static int r0 = 2130968735;
		public static int r1 = 2130969088;
		public static int r2 = 2130969496;
		public static int r3 = 2130969791;
		public static int r4 = 2130970031;
		public static int s = 2130968596;
		public static int s0 = 2130968736;
		public static int s1 = 2130969089;
		public static int s2 = 2130969497;
		public static int s3 = 2130969795;
		public static int s4 = 2130970032;
		public static int t = 2130968597;
		public static int t0 = 2130968772;
		public static int t1 = 2130969115;
		public static int t2 = 2130969550;
		public static int t3 = 2130969799;
		public static int t4 = 2130970033;
		public static int u = 2130968598;
		public static int u0 = 2130968782;
		public static int u1 = 2130969148;
		public static int u2 = 2130969551;
		public static int u3 = 2130969800;
		public static int u4 = 2130970034;
		public static int v = 2130968599;
		public static int v0 = 2130968839;
		public static int v1 = 2130969180;
		public static int v2 = 2130969552;
		public static int v3 = 2130969803;
		public static int v4 = 2130970035;
		public static int w = 2130968600;
		public static int w0 = 2130968846;
		public static int w1 = 2130969181;
		public static int w2 = 2130969554;
		public static int w3 = 2130969804;
		public static int w4 = 2130970036;
		public static int x = 2130968601;
		public static int x0 = 2130968847;
		public static int x1 = 2130969182;
		public static int x2 = 2130969559;
		public static int x3 = 2130969842;
		public static int x4 = 2130970037;
		public static int y = 2130968602;
		public static int y0 = 2130968848;
		public static int y1 = 2130969183;
		public static int y2 = 2130969562;
		public static int y3 = 2130969865;
		public static int z = 2130968603;
		public static int z0 = 2130968858;
		public static int z1 = 2130969184;
		public static int z2 = 2130969572;
		public static int z3 = 2130969867;

		private LayoutIds() {
		}
	}

	/**
	 * Fields are declared interleaved (a, A, B, b, c, C and so on), yet in name order, a through z
	 * and then A through O, the values strictly increase. Java runs these constant initializers in
	 * textual order, but none depends on another, so the interleaving changes nothing.
	 */
	public static final class IntegerIds {
		/**
		 * a through z and then A and B form one run of 28 consecutive values, 2131558400 to
		 * 2131558427. Check: 2131558427 minus 2131558400 is 27, plus one.
		 */
		public static int a = 2131558400;
		public static int A = 2131558426;
		public static int B = 2131558427;
		public static int b = 2131558401;
		public static int c = 2131558402;
		/**
		 * C jumps to 2131558471, 44 above B, and D follows at 2131558472. Later pairs such as F
		 * and G, H and I, J and K, and L through N are likewise adjacent, separated by larger
		 * gaps, up to O at 2131559002.
		 */
		public static int C = 2131558471;
		public static int d = 2131558403;
		public static int D = 2131558472;
		public static int E = 2131558626;
		public static int e = 2131558404;
		public static int F = 2131558940;
		public static int f = 2131558405;
		public static int G = 2131558941;
		public static int g = 2131558406;
		public static int H = 2131558949;
		public static int h = 2131558407;
		public static int I = 2131558950;
		public static int i = 2131558408;
		public static int J = 2131558954;
		public static int j = 2131558409;
		public static int K = 2131558955;
		public static int k = 2131558410;
		public static int L = 2131558992;
		public static int l = 2131558411;
		public static int M = 2131558993;
		public static int m = 2131558412;
		public static int N = 2131558994;
		public static int n = 2131558413;
		public static int O = 2131559002;
		public static int o = 2131558414;
		public static int p = 2131558415;
		public static int q = 2131558416;
		public static int r = 2131558417;
		public static int s = 2131558418;
		public static int t = 2131558419;
		public static int u = 2131558420;
		public static int v = 2131558421;
		public static int w = 2131558422;
		public static int x = 2131558423;
		public static int y = 2131558424;
		public static int z = 2131558425;

		private IntegerIds() {
		}
	}

	/**
	 * Seven consecutive values, a through g, 2131492864 to 2131492870. The range sits between
	 * AnimIds and IntegerIds, clear of both.
	 */
	public static final class BoolIds {
		public static int a = 2131492864;
		public static int b = 2131492865;
		public static int c = 2131492866;
		public static int d = 2131492867;
		public static int e = 2131492868;
		public static int f = 2131492869;
		public static int g = 2131492870;

		private BoolIds() {
		}
	}

	/**
	 * Unlike the other named holders, values here do not follow name order everywhere, so a value
	 * cannot be inferred from its neighbours' names. For example, k (2131951638) is larger than l
	 * (2131951637), R0 (2131951797) is larger than S0 (2131951793), and D4 (2131952470) is smaller
	 * than B4 (2131952475). Most entries still rise with name order, and the largest is L5 at
	 * 2131952532.
	 */
	public static final class StringArrayIds {
		/**
		 * A through Z run consecutively from 2131951656 to 2131951681, continuing directly from z
		 * (2131951655). a0 through e0 then carry on to 2131951686.
		 */
		public static int A = 2131951656;
		public static int A0 = 2131951704;
		public static int A1 = 2131951828;
		public static int A2 = 2131952013;
		public static int A3 = 2131952136;
		public static int A4 = 2131952469;
		/**
		 * A5 through L5 are twelve consecutive values, 2131952521 to 2131952532. The 5 family
		 * stops at L5, while the lowercase 5 family runs a5 through z5 from 2131952495 to
		 * 2131952520.
		 */
		public static int A5 = 2131952521;
		public static int B = 2131951657;
		public static int B0 = 2131951705;
		public static int B1 = 2131951829;
		public static int B2 = 2131952014;
		public static int B3 = 2131952137;
		public static int B4 = 2131952475;
		public static int B5 = 2131952522;
		public static int C = 2131951658;
		public static int C0 = 2131951706;
		public static int C1 = 2131951830;
		public static int C2 = 2131952015;
		public static int C3 = 2131952150;
		public static int C4 = 2131952476;
		public static int C5 = 2131952523;
		public static int D = 2131951659;
		/**
		 * D0 is 2131951777, but E0 through H0 are 2131951769 to 2131951772, below it. The 0 family
		 * is therefore not in ascending value order here.
		 */
		public static int D0 = 2131951777;
		public static int D1 = 2131951831;
		public static int D2 = 2131952016;
		public static int D3 = 2131952151;
		public static int D4 = 2131952470;
		public static int D5 = 2131952524;
		public static int E = 2131951660;
		public static int E0 = 2131951769;
		public static int E1 = 2131951832;
		public static int E2 = 2131952018;
		public static int E3 = 2131952153;
		public static int E4 = 2131952471;
		public static int E5 = 2131952525;
		public static int F = 2131951661;
		public static int F0 = 2131951770;
		public static int F1 = 2131951833;
		public static int F2 = 2131952019;
		public static int F3 = 2131952156;
		public static int F4 = 2131952472;
		public static int F5 = 2131952526;
		public static int G = 2131951662;
		public static int G0 = 2131951771;
		public static int G1 = 2131951834;
		public static int G2 = 2131952090;
		public static int G3 = 2131952158;
		public static int G4 = 2131952473;
		public static int G5 = 2131952527;
		public static int H = 2131951663;
		public static int H0 = 2131951772;
		public static int H1 = 2131951835;
		public static int H2 = 2131952091;
		public static int H3 = 2131952247;
		public static int H4 = 2131952474;
		public static int H5 = 2131952528;
		public static int I = 2131951664;
		public static int I0 = 2131951780;
		public static int I1 = 2131951836;
		public static int I2 = 2131952092;
		public static int I3 = 2131952248;
		public static int I4 = 2131952477;
		public static int I5 = 2131952529;
		public static int J = 2131951665;
		public static int J0 = 2131951781;
		public static int J1 = 2131951837;
		public static int J2 = 2131952093;
		public static int J3 = 2131952249;
		public static int J4 = 2131952478;
		public static int J5 = 2131952530;
		public static int K = 2131951666;
		public static int K0 = 2131951782;
		public static int K1 = 2131951838;
		public static int K2 = 2131952094;
		public static int K3 = 2131952354;
		public static int K4 = 2131952479;
		public static int K5 = 2131952531;
		public static int L = 2131951667;
		public static int L0 = 2131951783;
		public static int L1 = 2131951839;
		public static int L2 = 2131952095;
		public static int L3 = 2131952355;
		public static int L4 = 2131952480;
		public static int L5 = 2131952532;
		public static int M = 2131951668;
		public static int M0 = 2131951788;
		public static int M1 = 2131951840;
		public static int M2 = 2131952096;
		public static int M3 = 2131952356;
		public static int M4 = 2131952481;
		public static int N = 2131951669;
		public static int N0 = 2131951789;
		public static int N1 = 2131951841;
		public static int N2 = 2131952097;
		public static int N3 = 2131952357;
		public static int N4 = 2131952482;
		public static int O = 2131951670;
		public static int O0 = 2131951790;
		public static int O1 = 2131951842;
		public static int O2 = 2131952098;
		public static int O3 = 2131952358;
		public static int O4 = 2131952483;
		public static int P = 2131951671;
		public static int P0 = 2131951791;
		public static int P1 = 2131951843;
		public static int P2 = 2131952099;
		public static int P3 = 2131952359;
		public static int P4 = 2131952484;
		public static int Q = 2131951672;
		public static int Q0 = 2131951792;
		public static int Q1 = 2131951844;
		public static int Q2 = 2131952100;
		public static int Q3 = 2131952360;
		public static int Q4 = 2131952485;
		public static int R = 2131951673;
		public static int R0 = 2131951797;
		public static int R1 = 2131951845;
		public static int R2 = 2131952101;
		public static int R3 = 2131952361;
		public static int R4 = 2131952486;
		public static int S = 2131951674;
		public static int S0 = 2131951793;
		public static int S1 = 2131951846;
		public static int S2 = 2131952102;
		public static int S3 = 2131952362;
		public static int S4 = 2131952487;
		public static int T = 2131951675;
		public static int T0 = 2131951794;
		public static int T1 = 2131951847;
		public static int T2 = 2131952103;
		/**
		 * T3 through Z3 fall back to the 2131952250 range, below K3 through S3 (2131952354 to
		 * 2131952362). Y3 (2131952257) is also larger than Z3 (2131952255), so neither name order
		 * nor the uppercase run gives the value order.
		 */
		public static int T3 = 2131952250;
		public static int T4 = 2131952488;
		public static int U = 2131951676;
		public static int U0 = 2131951795;
		public static int U1 = 2131951848;
		public static int U2 = 2131952104;
		public static int U3 = 2131952251;
		public static int U4 = 2131952489;
		public static int V = 2131951677;
		public static int V0 = 2131951796;
		public static int V1 = 2131951849;
		public static int V2 = 2131952105;
		public static int V3 = 2131952252;
		public static int V4 = 2131952490;
		public static int W = 2131951678;
		public static int W0 = 2131951798;
		public static int W1 = 2131951850;
		public static int W2 = 2131952106;
		public static int W3 = 2131952253;
		public static int W4 = 2131952491;
		public static int X = 2131951679;
		public static int X0 = 2131951799;
		public static int X1 = 2131951851;
		public static int X2 = 2131952107;
		public static int X3 = 2131952254;
		public static int X4 = 2131952492;
		public static int Y = 2131951680;
		public static int Y0 = 2131951800;
		public static int Y1 = 2131951852;
		public static int Y2 = 2131952108;
		public static int Y3 = 2131952257;
		public static int Y4 = 2131952493;
		public static int Z = 2131951681;
		public static int Z0 = 2131951801;
		public static int Z1 = 2131951853;
		public static int Z2 = 2131952109;
		public static int Z3 = 2131952255;
		public static int Z4 = 2131952494;
		/**
		 * a and b are 2131951616 and 2131951617. c skips to 2131951619, leaving 2131951618 unused,
		 * and d and e follow at 2131951620 and 2131951621.
		 */
		public static int a = 2131951616;
		public static int a0 = 2131951682;
		public static int a1 = 2131951802;
		public static int a2 = 2131951854;
		public static int a3 = 2131952110;
		public static int a4 = 2131952256;
		public static int a5 = 2131952495;
		public static int b = 2131951617;
		public static int b0 = 2131951683;
		public static int b1 = 2131951803;
		public static int b2 = 2131951855;
		public static int b3 = 2131952111;
		public static int b4 = 2131952258;
		public static int b5 = 2131952496;
		public static int c = 2131951619;
		public static int c0 = 2131951684;
		public static int c1 = 2131951804;
		public static int c2 = 2131951856;
		public static int c3 = 2131952112;
		public static int c4 = 2131952259;
		public static int c5 = 2131952497;
		public static int d = 2131951620;
		public static int d0 = 2131951685;
		public static int d1 = 2131951805;
		public static int d2 = 2131951857;
		public static int d3 = 2131952113;
		public static int d4 = 2131952262;
		public static int d5 = 2131952498;
		public static int e = 2131951621;
		public static int e0 = 2131951686;
		public static int e1 = 2131951806;
		public static int e2 = 2131951858;
		public static int e3 = 2131952114;
		public static int e4 = 2131952260;
		public static int e5 = 2131952499;
		public static int f = 2131951631;
		public static int f0 = 2131951691;
		public static int f1 = 2131951807;
		public static int f2 = 2131951958;
		public static int f3 = 2131952115;
		public static int f4 = 2131952261;
		public static int f5 = 2131952500;
		public static int g = 2131951632;
		public static int g0 = 2131951692;
		public static int g1 = 2131951808;
		public static int g2 = 2131951959;
		public static int g3 = 2131952116;
		public static int g4 = 2131952263;
		public static int g5 = 2131952501;
		public static int h = 2131951633;
		public static int h0 = 2131951693;
		public static int h1 = 2131951809;
		public static int h2 = 2131951964;
		public static int h3 = 2131952117;
		public static int h4 = 2131952264;
		public static int h5 = 2131952502;
		public static int i = 2131951634;
		public static int i0 = 2131951733;
		public static int i1 = 2131951810;
		public static int i2 = 2131951965;
		public static int i3 = 2131952118;
		public static int i4 = 2131952265;
		public static int i5 = 2131952503;
		public static int j = 2131951635;
		public static int j0 = 2131951734;
		public static int j1 = 2131951811;
		public static int j2 = 2131951966;
		public static int j3 = 2131952119;
		public static int j4 = 2131952266;
		public static int j5 = 2131952504;
		/**
		 * k is one larger than l, the reverse of their name order, while m through z resume in
		 * order from 2131951642 to 2131951655. Code that sorts or searches these fields by value
		 * cannot rely on alphabetical position.
		 */
		public static int k = 2131951638;
		public static int k0 = 2131951735;
		public static int k1 = 2131951812;
		public static int k2 = 2131951967;
		public static int k3 = 2131952120;
		public static int k4 = 2131952269;
		public static int k5 = 2131952505;
		public static int l = 2131951637;
		public static int l0 = 2131951736;
		public static int l1 = 2131951818;
		public static int l2 = 2131951968;
		public static int l3 = 2131952121;
		public static int l4 = 2131952267;
		public static int l5 = 2131952506;
		public static int m = 2131951642;
		public static int m0 = 2131951737;
		public static int m1 = 2131951819;
		public static int m2 = 2131951969;
		public static int m3 = 2131952122;
		public static int m4 = 2131952268;
		public static int m5 = 2131952507;
		public static int n = 2131951643;
		public static int n0 = 2131951738;
		/**
		 * n1 (2131951813) sits between k1 (2131951812) and o1 (2131951814), and o1 through r1
		 * continue to 2131951817. l1 and m1 (2131951818, 2131951819) therefore come after r1 in
		 * value.
		 */
		public static int n1 = 2131951813;
		public static int n2 = 2131951970;
		public static int n3 = 2131952123;
		public static int n4 = 2131952270;
		public static int n5 = 2131952508;
		public static int o = 2131951644;
		public static int o0 = 2131951739;
		public static int o1 = 2131951814;
		public static int o2 = 2131951971;
		public static int o3 = 2131952124;
		public static int o4 = 2131952271;
		public static int o5 = 2131952509;
		public static int p = 2131951645;
		public static int p0 = 2131951694;
		public static int p1 = 2131951815;
		public static int p2 = 2131952003;
		public static int p3 = 2131952125;
		public static int p4 = 2131952458;
		public static int p5 = 2131952510;
		public static int q = 2131951646;
		public static int q0 = 2131951695;
		public static int q1 = 2131951816;
		public static int q2 = 2131952004;
		public static int q3 = 2131952126;
		public static int q4 = 2131952459;
		public static int q5 = 2131952511;
		public static int r = 2131951647;
		public static int r0 = 2131951696;
		public static int r1 = 2131951817;
		public static int r2 = 2131952005;
		public static int r3 = 2131952127;
		public static int r4 = 2131952460;
		public static int r5 = 2131952512;
		public static int s = 2131951648;
		public static int s0 = 2131951700;
		public static int s1 = 2131951820;
		public static int s2 = 2131952006;
		public static int s3 = 2131952128;
		public static int s4 = 2131952461;
		public static int s5 = 2131952513;
		public static int t = 2131951649;
		public static int t0 = 2131951697;
		public static int t1 = 2131951821;
		public static int t2 = 2131952007;
		public static int t3 = 2131952129;
		public static int t4 = 2131952462;
		public static int t5 = 2131952514;
		public static int u = 2131951650;
		public static int u0 = 2131951698;
		public static int u1 = 2131951822;
		public static int u2 = 2131952008;
		public static int u3 = 2131952130;
		public static int u4 = 2131952463;
		public static int u5 = 2131952515;
		public static int v = 2131951651;
		public static int v0 = 2131951699;
		public static int v1 = 2131951823;
		public static int v2 = 2131952009;
		public static int v3 = 2131952131;
		public static int v4 = 2131952464;
		public static int v5 = 2131952516;
		public static int w = 2131951652;
		public static int w0 = 2131951701;
		public static int w1 = 2131951824;
		public static int w2 = 2131952010;
		public static int w3 = 2131952132;
		public static int w4 = 2131952465;
		public static int w5 = 2131952517;
		public static int x = 2131951653;
		public static int x0 = 2131951702;
		public static int x1 = 2131951825;
		public static int x2 = 2131952011;
		public static int x3 = 2131952133;
		public static int x4 = 2131952466;
		public static int x5 = 2131952518;
		public static int y = 2131951654;
		public static int y0 = 2131951703;
		public static int y1 = 2131951826;
		public static int y2 = 2131952017;
		public static int y3 = 2131952134;
		public static int y4 = 2131952467;
		public static int y5 = 2131952519;
		public static int z = 2131951655;
		public static int z0 = 2131951707;
		public static int z1 = 2131951827;
		public static int z2 = 2131952012;
		public static int z3 = 2131952135;
		public static int z4 = 2131952468;
		public static int z5 = 2131952520;

		private StringArrayIds() {
		}
	}

	/**
	 * Values strictly increase in the order a through z, A through Z, a0 through z0, A0 through
	 * Z0, a1 through Z1, then a2 and b2. The opening run is the tightest, and the gaps widen
	 * further on, up to b2 at 2131364471, the largest value here.
	 */
	public static final class IdIds {
		public static int A = 2131361838;
		public static int A0 = 2131362782;
		public static int A1 = 2131363806;
		public static int B = 2131361839;
		public static int B0 = 2131362791;
		public static int B1 = 2131363807;
		public static int C = 2131361840;
		public static int C0 = 2131362796;
		public static int C1 = 2131363813;
		public static int D = 2131361841;
		public static int D0 = 2131362887;
		public static int D1 = 2131363814;
		public static int E = 2131361842;
		public static int E0 = 2131362931;
		public static int E1 = 2131363815;
		public static int F = 2131361843;
		public static int F0 = 2131362951;
		public static int F1 = 2131363816;
		public static int G = 2131361844;
		public static int G0 = 2131363082;
		public static int G1 = 2131363817;
		/**
		 * H follows G after four unassigned values, 2131361845 to 2131361848. H through N then
		 * step by one again, from 2131361849 to 2131361855.
		 */
		public static int H = 2131361849;
		public static int H0 = 2131363085;
		public static int H1 = 2131363818;
		public static int I = 2131361850;
		public static int I0 = 2131363113;
		public static int I1 = 2131363819;
		public static int J = 2131361851;
		public static int J0 = 2131363116;
		public static int J1 = 2131363820;
		public static int K = 2131361852;
		public static int K0 = 2131363203;
		public static int K1 = 2131363821;
		public static int L = 2131361853;
		public static int L0 = 2131363254;
		public static int L1 = 2131363844;
		public static int M = 2131361854;
		public static int M0 = 2131363307;
		public static int M1 = 2131363845;
		public static int N = 2131361855;
		public static int N0 = 2131363308;
		public static int N1 = 2131363848;
		public static int O = 2131361857;
		public static int O0 = 2131363315;
		public static int O1 = 2131363849;
		public static int P = 2131361858;
		public static int P0 = 2131363316;
		public static int P1 = 2131363873;
		public static int Q = 2131361859;
		public static int Q0 = 2131363317;
		public static int Q1 = 2131363891;
		public static int R = 2131361860;
		public static int R0 = 2131363325;
		public static int R1 = 2131363892;
		public static int S = 2131361861;
		public static int S0 = 2131363327;
		public static int S1 = 2131363897;
		public static int T = 2131361862;
		public static int T0 = 2131363352;
		public static int T1 = 2131363905;
		public static int U = 2131361863;
		public static int U0 = 2131363431;
		public static int U1 = 2131364370;
		public static int V = 2131361864;
		public static int V0 = 2131363432;
		public static int V1 = 2131364371;
		public static int W = 2131361865;
		public static int W0 = 2131363457;
		public static int W1 = 2131364374;
		public static int X = 2131361868;
		public static int X0 = 2131363571;
		public static int X1 = 2131364439;
		public static int Y = 2131361870;
		public static int Y0 = 2131363573;
		public static int Y1 = 2131364441;
		public static int Z = 2131361872;
		public static int Z0 = 2131363612;
		public static int Z1 = 2131364442;
		/**
		 * a through z (2131361812 to 2131361837) and A through G (2131361838 to 2131361844) form
		 * one run of 33 consecutive values. Inside it a name's value is 2131361812 plus its
		 * position, so G at position 32 gives 2131361844.
		 */
		public static int a = 2131361812;
		public static int a0 = 2131361876;
		public static int a1 = 2131363615;
		public static int a2 = 2131364446;
		public static int b = 2131361813;
		public static int b0 = 2131361893;
		public static int b1 = 2131363616;
		public static int b2 = 2131364471;
		public static int c = 2131361814;
		public static int c0 = 2131361917;
		public static int c1 = 2131363617;
		public static int d = 2131361815;
		public static int d0 = 2131361957;
		public static int d1 = 2131363627;
		public static int e = 2131361816;
		public static int e0 = 2131361981;
		public static int e1 = 2131363628;
		public static int f = 2131361817;
		public static int f0 = 2131361982;
		public static int f1 = 2131363629;
		public static int g = 2131361818;
		public static int g0 = 2131361983;
		public static int g1 = 2131363630;
		public static int h = 2131361819;
		public static int h0 = 2131361984;
		public static int h1 = 2131363631;
		public static int i = 2131361820;
		public static int i0 = 2131361985;
		public static int i1 = 2131363632;
		public static int j = 2131361821;
		public static int j0 = 2131362081;
		public static int j1 = 2131363635;
		public static int k = 2131361822;
		public static int k0 = 2131362149;
		public static int k1 = 2131363637;
		public static int l = 2131361823;
		public static int l0 = 2131362158;
		public static int l1 = 2131363638;
		public static int m = 2131361824;
		public static int m0 = 2131362167;
		public static int m1 = 2131363639;
		public static int n = 2131361825;
		public static int n0 = 2131362367;
		public static int n1 = 2131363653;
		public static int o = 2131361826;
		public static int o0 = 2131362368;
		public static int o1 = 2131363679;
		public static int p = 2131361827;
		public static int p0 = 2131362396;
		public static int p1 = 2131363710;
		public static int q = 2131361828;
		public static int q0 = 2131362398;
		public static int q1 = 2131363712;
		public static int r = 2131361829;
		public static int r0 = 2131362431;
		public static int r1 = 2131363718;
		public static int s = 2131361830;
		public static int s0 = 2131362434;
		public static int s1 = 2131363741;
		public static int t = 2131361831;
		public static int t0 = 2131362461;
		public static int t1 = 2131363742;
		public static int u = 2131361832;
		public static int u0 = 2131362545;
		public static int u1 = 2131363743;
		public static int v = 2131361833;
		public static int v0 = 2131362593;
		public static int v1 = 2131363769;
		public static int w = 2131361834;
		public static int w0 = 2131362597;
		public static int w1 = 2131363771;
		public static int x = 2131361835;
		public static int x0 = 2131362655;
		public static int x1 = 2131363801;
		public static int y = 2131361836;
		public static int y0 = 2131362666;
		public static int y1 = 2131363804;
		public static int z = 2131361837;
		public static int z0 = 2131362739;
		public static int z1 = 2131363805;

		private IdIds() {
		}
	}

	/**
	 * Two consecutive values, 2131034113 and 2131034114. This range lies above every LayoutIds
	 * value and below every ColorIds value.
	 */
	public static final class MenuIds {
		public static int a = 2131034113;
		public static int b = 2131034114;

		private MenuIds() {
		}
	}

	/**
	 * In name order, a through z and then A through N, values strictly increase. a through z and A
	 * are consecutive, 2131886085 to 2131886111; B then jumps to 2131886130, and N at 2131886904
	 * is the largest.
	 */
	public static final class StyleIds {
		public static int A = 2131886111;
		public static int B = 2131886130;
		public static int C = 2131886197;
		public static int D = 2131886198;
		public static int E = 2131886463;
		public static int F = 2131886543;
		public static int G = 2131886544;
		public static int H = 2131886545;
		public static int I = 2131886649;
		public static int J = 2131886650;
		public static int K = 2131886743;
		public static int L = 2131886831;
		public static int M = 2131886864;
		public static int N = 2131886904;
		public static int a = 2131886085;
		public static int b = 2131886086;
		public static int c = 2131886087;
		public static int d = 2131886088;
		public static int e = 2131886089;
		public static int f = 2131886090;
		public static int g = 2131886091;
		public static int h = 2131886092;
		public static int i = 2131886093;
		public static int j = 2131886094;
		public static int k = 2131886095;
		public static int l = 2131886096;
		public static int m = 2131886097;
		public static int n = 2131886098;
		public static int o = 2131886099;
		public static int p = 2131886100;
		public static int q = 2131886101;
		public static int r = 2131886102;
		public static int s = 2131886103;
		public static int t = 2131886104;
		public static int u = 2131886105;
		public static int v = 2131886106;
		public static int w = 2131886107;
		public static int x = 2131886108;
		public static int y = 2131886109;
		public static int z = 2131886110;

		private StyleIds() {
		}
	}

	/**
	 * Holds two kinds of member. The int fields are small numbers from 0 to 126, and many of them
	 * share a value, so here, unlike the other holders, a value does not identify its field. The
	 * int[] fields are lists of large numbers, and in every one of them each entry is strictly
	 * greater than the one before it.
	 */
	public static final class StyleableIds {
		public static int A = 25;
		public static int A0 = 3;
		public static int A1 = 19;
		public static int A2 = 71;
		public static int A3 = 123;
		public static int A5 = 7;
		public static int A6 = 16;
		public static int A7 = 3;
		public static int B = 26;
		public static int B1 = 20;
		public static int B2 = 72;
		public static int B3 = 124;
		/**
		 * Fields written without an initializer, such as this one, C0, F and R, hold 0, because
		 * Java sets static int fields to zero before the class's initializers run.
		 */
		public static int B4;
		public static int B5 = 8;
		public static int B7 = 4;
		public static int C = 27;
		public static int C0;
		public static int C1 = 21;
		public static int C2 = 73;
		public static int C3 = 125;
		public static int C4 = 1;
		public static int C5 = 9;
		public static int C6;
		public static int C7 = 5;
		public static int D = 28;
		public static int D0 = 1;
		public static int D1 = 22;
		public static int D2 = 74;
		public static int D3 = 126;
		public static int D5 = 10;
		public static int D6 = 1;
		public static int D7 = 6;
		public static int E0 = 2;
		public static int E1 = 23;
		public static int E2 = 75;
		public static int E4;
		public static int E5 = 11;
		public static int E6 = 2;
		public static int E7 = 7;
		public static int F;
		public static int F0 = 3;
		public static int F1 = 24;
		public static int F2 = 76;
		public static int F3;
		public static int F4 = 1;
		public static int F5 = 12;
		public static int F6 = 3;
		public static int F7 = 8;
		public static int G0 = 4;
		public static int G1 = 25;
		public static int G2 = 77;
		public static int G4 = 2;
		public static int G5 = 13;
		public static int G6 = 4;
		public static int G7 = 9;
		public static int H;
		public static int H0 = 5;
		public static int H1 = 26;
		public static int H2 = 78;
		public static int H3;
		public static int H4 = 3;
		public static int H5 = 14;
		public static int H7 = 10;
		public static int I0 = 6;
		public static int I1 = 27;
		public static int I2 = 79;
		public static int I3 = 1;
		public static int I4 = 4;
		public static int I5 = 15;
		public static int I6;
		public static int I7 = 11;
		public static int J1 = 28;
		public static int J2 = 80;
		public static int J4 = 5;
		public static int J5 = 16;
		public static int J6 = 1;
		public static int J7 = 12;
		public static int K;
		/**
		 * K0 (no initializer, so 0) starts a run that climbs by one through L0 = 1 up to Z0 = 15,
		 * and continues through a1 = 16 to f1 = 21. That is 22 values, 0 to 21, the same count as
		 * the 22 entries of AppCompatTextView.
		 */
		public static int K0;
		public static int K1 = 29;
		public static int K2 = 81;
		public static int K3;
		public static int K4 = 6;
		public static int K5 = 17;
		public static int K6 = 2;
		public static int K7 = 13;
		public static int L = 1;
		public static int L0 = 1;
		public static int L1 = 30;
		public static int L2 = 82;
		public static int L3 = 1;
		public static int L4 = 7;
		public static int L5 = 18;
		public static int L6 = 3;
		public static int L7 = 14;
		public static int M = 2;
		public static int M0 = 2;
		public static int M1 = 31;
		public static int M2 = 83;
		public static int M3 = 2;
		public static int M4 = 8;
		public static int M5 = 19;
		public static int M6 = 4;
		public static int M7 = 15;
		public static int N = 3;
		public static int N0 = 3;
		public static int N1 = 32;
		public static int N2 = 84;
		public static int N3 = 3;
		public static int N4 = 9;
		public static int N5 = 20;
		public static int N6 = 5;
		public static int N7 = 16;
		public static int O = 4;
		public static int O0 = 4;
		public static int O1 = 33;
		public static int O2 = 85;
		public static int O3 = 4;
		public static int O4 = 10;
		public static int O5 = 21;
		public static int O7 = 17;
		public static int P = 5;
		public static int P0 = 5;
		public static int P1 = 34;
		public static int P2 = 86;
		public static int P4 = 11;
		public static int P5 = 22;
		public static int P6;
		public static int P7 = 18;
		public static int Q0 = 6;
		public static int Q1 = 35;
		public static int Q2 = 87;
		public static int Q3;
		public static int Q7 = 19;
		public static int R;
		public static int R0 = 7;
		public static int R1 = 36;
		public static int R2 = 88;
		public static int R3 = 1;
		public static int R4;
		public static int R5;
		public static int R6;
		public static int R7 = 20;
		public static int S = 1;
		public static int S0 = 8;
		public static int S1 = 37;
		public static int S2 = 89;
		public static int S3 = 2;
		public static int S4 = 1;
		public static int S5 = 1;
		public static int S6 = 1;
		public static int S7 = 21;
		public static int T0 = 9;
		public static int T1 = 38;
		public static int T2 = 90;
		public static int T3 = 3;
		public static int T5 = 2;
		public static int T6 = 2;
		public static int T7 = 22;
		public static int U;
		public static int U0 = 10;
		public static int U1 = 39;
		public static int U2 = 91;
		public static int U4;
		public static int U5 = 3;
		public static int U6 = 3;
		public static int U7 = 23;
		public static int V = 1;
		public static int V0 = 11;
		public static int V1 = 40;
		public static int V2 = 92;
		public static int V3;
		public static int V4 = 1;
		public static int V5 = 4;
		public static int V6 = 4;
		public static int V7 = 24;
		public static int W = 2;
		public static int W0 = 12;
		public static int W1 = 41;
		public static int W2 = 93;
		public static int W3 = 1;
		public static int W4 = 2;
		public static int W5 = 5;
		public static int W6 = 5;
		public static int W7 = 25;
		public static int X = 3;
		public static int X0 = 13;
		public static int X1 = 42;
		public static int X2 = 94;
		public static int X3 = 2;
		public static int X4 = 3;
		public static int X5 = 6;
		public static int X6 = 6;
		public static int X7 = 26;
		public static int Y = 4;
		public static int Y0 = 14;
		public static int Y1 = 43;
		public static int Y2 = 95;
		public static int Y3 = 3;
		public static int Y4 = 4;
		public static int Y5 = 7;
		public static int Y6 = 7;
		public static int Y7 = 27;
		public static int Z = 5;
		public static int Z0 = 15;
		public static int Z1 = 44;
		public static int Z2 = 96;
		public static int Z3 = 4;
		public static int Z4 = 5;
		public static int Z5 = 8;
		public static int Z6 = 8;
		public static int Z7 = 28;
		public static int a0 = 6;
		public static int a1 = 16;
		public static int a2 = 45;
		public static int a3 = 97;
		public static int a4 = 5;
		public static int a5 = 6;
		public static int a7 = 9;
		public static int a8 = 29;
		/**
		 * b has no initializer, so it is 0, and it starts a run in name order: c = 1, d = 2, up to
		 * z = 24, then A = 25 through D = 28. That makes 29 values, 0 to 28, the same count as the
		 * 29 entries of ActionBar, whose valid positions are exactly 0 through 28.
		 */
		public static int b;
		public static int b0 = 7;
		public static int b1 = 17;
		public static int b2 = 46;
		public static int b3 = 98;
		public static int b4 = 6;
		public static int b5 = 7;
		public static int b6;
		public static int b7 = 10;
		public static int c = 1;
		public static int c1 = 18;
		public static int c2 = 47;
		public static int c3 = 99;
		public static int c4 = 7;
		public static int c5 = 8;
		public static int c6 = 1;
		public static int c7 = 11;
		public static int c8;
		public static int d = 2;
		public static int d0;
		public static int d1 = 19;
		public static int d2 = 48;
		public static int d3 = 100;
		public static int d6 = 2;
		public static int d7 = 12;
		public static int d8 = 1;
		public static int e = 3;
		public static int e0 = 1;
		public static int e1 = 20;
		public static int e2 = 49;
		public static int e3 = 101;
		public static int e4;
		public static int e5;
		public static int e7 = 13;
		public static int e8 = 2;
		public static int f = 4;
		public static int f0 = 2;
		public static int f1 = 21;
		public static int f2 = 50;
		public static int f3 = 102;
		public static int f4 = 1;
		public static int f5 = 1;
		public static int f6;
		public static int f8 = 3;
		public static int g = 5;
		public static int g0 = 3;
		public static int g2 = 51;
		public static int g3 = 103;
		public static int g4 = 2;
		public static int g5 = 2;
		public static int g7;
		public static int g8 = 4;
		public static int h = 6;
		public static int h0 = 4;
		/**
		 * h1 has no initializer, so it is 0. From there the values rise by one through z1 = 18, A1
		 * = 19, a2 = 45, A2 = 71, a3 = 97 and A3 = 123, ending at D3 = 126, the largest int field
		 * in this holder. That is 127 values, the same as the 127 entries of ForwardState, whose
		 * last position is 126.
		 */
		public static int h1;
		public static int h2 = 52;
		public static int h3 = 104;
		public static int h4 = 3;
		public static int h5 = 3;
		public static int h6;
		public static int h7 = 1;
		public static int i = 7;
		public static int i0 = 5;
		public static int i1 = 1;
		public static int i2 = 53;
		public static int i3 = 105;
		public static int i4 = 4;
		public static int i6 = 1;
		public static int i7 = 2;
		public static int i8;
		public static int j = 8;
		public static int j1 = 2;
		public static int j2 = 54;
		public static int j3 = 106;
		public static int j4 = 5;
		public static int j5;
		public static int j7 = 3;
		public static int j8 = 1;
		public static int k = 9;
		public static int k0;
		public static int k1 = 3;
		public static int k2 = 55;
		public static int k3 = 107;
		public static int k4 = 6;
		public static int k5 = 1;
		public static int k6;
		public static int k7 = 4;
		public static int k8 = 2;
		public static int l = 10;
		public static int l0 = 1;
		public static int l1 = 4;
		public static int l2 = 56;
		public static int l3 = 108;
		public static int l6 = 1;
		public static int l7 = 5;
		public static int m = 11;
		public static int m1 = 5;
		public static int m2 = 57;
		public static int m3 = 109;
		public static int m4;
		public static int m5;
		public static int m6 = 2;
		public static int m7 = 6;
		public static int m8;
		public static int n = 12;
		public static int n0;
		public static int n1 = 6;
		public static int n2 = 58;
		public static int n3 = 110;
		public static int n4 = 1;
		public static int n5 = 1;
		public static int n6 = 3;
		public static int n7 = 7;
		public static int n8 = 1;
		public static int o = 13;
		public static int o0 = 1;
		public static int o1 = 7;
		public static int o2 = 59;
		public static int o3 = 111;
		public static int o4 = 2;
		public static int o5 = 2;
		public static int o6 = 4;
		public static int o7 = 8;
		public static int o8 = 2;
		public static int p = 14;
		public static int p0 = 2;
		public static int p1 = 8;
		public static int p2 = 60;
		public static int p3 = 112;
		public static int p4 = 3;
		public static int p5 = 3;
		public static int p6 = 5;
		public static int p7 = 9;
		public static int q = 15;
		public static int q0 = 3;
		public static int q1 = 9;
		public static int q2 = 61;
		public static int q3 = 113;
		public static int q4 = 4;
		public static int q5 = 4;
		public static int q6 = 6;
		public static int q7 = 10;
		public static int r = 16;
		public static int r1 = 10;
		public static int r2 = 62;
		public static int r3 = 114;
		public static int r4 = 5;
		public static int r5 = 5;
		public static int r6 = 7;
		public static int r7 = 11;
		public static int s = 17;
		public static int s0;
		public static int s1 = 11;
		public static int s2 = 63;
		public static int s3 = 115;
		public static int s4 = 6;
		public static int s6 = 8;
		public static int s7 = 12;
		public static int t = 18;
		public static int t0 = 1;
		public static int t1 = 12;
		public static int t2 = 64;
		public static int t3 = 116;
		public static int t4 = 7;
		public static int t5;
		public static int t6 = 9;
		public static int t7 = 13;
		public static int u = 19;
		public static int u0 = 2;
		public static int u1 = 13;
		public static int u2 = 65;
		public static int u3 = 117;
		public static int u4 = 8;
		public static int u5 = 1;
		public static int u6 = 10;
		public static int u7 = 14;
		public static int v = 20;
		public static int v0 = 3;
		public static int v1 = 14;
		public static int v2 = 66;
		public static int v3 = 118;
		public static int v4 = 9;
		public static int v5 = 2;
		public static int v6 = 11;
		public static int v7 = 15;
		public static int w = 21;
		public static int w1 = 15;
		public static int w2 = 67;
		public static int w3 = 119;
		public static int w5 = 3;
		public static int w6 = 12;
		public static int x = 22;
		public static int x0;
		public static int x1 = 16;
		public static int x2 = 68;
		public static int x3 = 120;
		public static int x4;
		public static int x5 = 4;
		public static int x6 = 13;
		public static int x7;
		public static int y = 23;
		public static int y0 = 1;
		public static int y1 = 17;
		public static int y2 = 69;
		public static int y3 = 121;
		public static int y4 = 1;
		public static int y5 = 5;
		public static int y6 = 14;
		public static int y7 = 1;
		public static int z = 24;
		public static int z0 = 2;
		public static int z1 = 18;
		public static int z2 = 70;
		public static int z3 = 122;
		public static int z4 = 2;
		public static int z5 = 6;
		public static int z6 = 15;
		public static int z7 = 2;
		/**
		 * Holds 29 values in strictly ascending order, and each one equals a LayoutIds value. For
		 * example, the first three, 2130968664, 2130968671 and 2130968672, are LayoutIds.Z, a0 and
		 * b0. Inserting a value anywhere but its sorted place would break the ascending order
		 * every array here keeps, and it would shift the position of every later entry.
		 */
		public static int[] ActionBar = {2130968664, 2130968671, 2130968672, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969017, 2130969044, 2130969045, 2130969089, 2130969204, 2130969215, 2130969227, 2130969228, 2130969232, 2130969253, 2130969277, 2130969424, 2130969554, 2130969611, 2130969631, 2130969632, 2130969786, 2130969791, 2130969929, 2130969944};
		/**
		 * A one-element array: the only valid position is 0, and any other index throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static int[] ActionBarLayout = {16842931};
		public static int[] ActionMenuItemView = {16843071};
		/**
		 * A zero-length array, so a loop over it runs no times and any index throws
		 * ArrayIndexOutOfBoundsException. It is still a distinct non-null array object, not a null
		 * reference.
		 */
		public static int[] ActionMenuView = new int[0];
		public static int[] ActionMode = {2130968664, 2130968671, 2130968846, 2130969204, 2130969791, 2130969944};
		public static int[] ActivityChooserView = {2130969115, 2130969259};
		/**
		 * The first entry, 16842994, is below every range used by the named holders. The other
		 * seven all equal LayoutIds values: n0, o0, d2, e2, t2, e3 and f3, in that order.
		 */
		public static int[] SizeAdaptiveLayout_Layout = {16842994, 2130968730, 2130968731, 2130969412, 2130969413, 2130969550, 2130969728, 2130969732};
		/**
		 * H6 holds the same six values in the same order, but the two are separate array objects.
		 * Since these fields are neither final nor copied, writing an element of one leaves the
		 * other unchanged.
		 */
		public static int[] c0 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		/**
		 * 16843161 appears here, as the first entry of m0 and as the only entry of O6, so one
		 * value can belong to several arrays. Membership in one array says nothing about the
		 * others.
		 */
		public static int[] j0 = {16842960, 16843161};
		public static int[] m0 = {16843161, 16843849, 16843850, 16843851};
		public static int[] r0 = {16843033, 2130969757, 2130969927, 2130969928};
		public static int[] w0 = {16843074, 2130969923, 2130969924, 2130969925};
		public static int[] B0 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		/**
		 * Holds 22 entries. Not every large entry here matches a LayoutIds value: 2130969093 falls
		 * between LayoutIds.s1 (2130969089) and t1 (2130969115) and equals no field. Its last four
		 * entries also end TextAppearanceSpinnerPreference.
		 */
		public static int[] AppCompatTextView = {16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969061, 2130969062, 2130969063, 2130969064, 2130969066, 2130969067, 2130969068, 2130969069, 2130969093, 2130969148, 2130969181, 2130969190, 2130969309, 2130969402, 2130969842, 2130969898};
		/**
		 * Holds 127 entries: two small values first, then 125 values in ascending order drawn from
		 * the LayoutIds range, ending with 2130970037, which is LayoutIds.x4. Its last valid
		 * position is 126, the largest int value in this holder.
		 */
		public static int[] ForwardState = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968617, 2130968620, 2130968621, 2130968622, 2130968623, 2130968649, 2130968705, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968733, 2130968734, 2130968772, 2130968782, 2130968859, 2130968860, 2130968861, 2130968863, 2130968864, 2130968865, 2130968866, 2130968883, 2130968885, 2130968896, 2130968937, 2130969035, 2130969040, 2130969041, 2130969050, 2130969055, 2130969073, 2130969074, 2130969083, 2130969084, 2130969088, 2130969227, 2130969247, 2130969408, 2130969409, 2130969410, 2130969411, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969583, 2130969584, 2130969585, 2130969610, 2130969612, 2130969652, 2130969656, 2130969657, 2130969658, 2130969691, 2130969696, 2130969698, 2130969699, 2130969745, 2130969746, 2130969803, 2130969865, 2130969867, 2130969868, 2130969869, 2130969871, 2130969872, 2130969873, 2130969874, 2130969886, 2130969887, 2130969946, 2130969947, 2130969949, 2130969950, 2130970006, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037};
		public static int[] ButtonBarContainerTheme = {2130968631};
		public static int[] ButtonBarLayout = {2130969651, 2130969712};
		/**
		 * 2130968632 equals LayoutIds.P, but 2130969303 lies between LayoutIds.V1 (2130969277) and
		 * W1 (2130969309) and matches no field. Entries in the large range are therefore not
		 * guaranteed to name a LayoutIds member.
		 */
		public static int[] Capability = {16843173, 16843551, 16844359, 2130968632, 2130969303};
		public static int[] P3 = {16843015, 2130968728, 2130968735, 2130968736};
		/**
		 * Every entry here equals a LayoutIds value: R, S, e0, z0, h1, H1, g3 and K3, in that
		 * order. Because LayoutIds rises with name order, this array's ascending order follows
		 * from that order as well.
		 */
		public static int[] U3 = {2130968643, 2130968644, 2130968683, 2130968858, 2130969065, 2130969196, 2130969744, 2130969911};
		/**
		 * Seven consecutive values, matching LayoutIds x1 through D1, the run that bridges
		 * LayoutIds' 1-suffixed lowercase and uppercase names.
		 */
		public static int[] d4 = {2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188};
		public static int[] l4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969180, 2130969189, 2130969190, 2130969191, 2130969975};
		/**
		 * FragmentContainerView, below, is this array without its middle entry 16842960. The two
		 * share values but are independent arrays of different lengths.
		 */
		public static int[] w4 = {16842755, 16842960, 16842961};
		public static int[] FragmentContainerView = {16842755, 16842961};
		public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		public static int[] GradientColorItem = {16843173, 16844052};
		public static int[] FragmentBreadCrumbs = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969045, 2130969053, 2130969496, 2130969721};
		public static int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
		public static int[] i5 = {16843436, 16843437};
		public static int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
		/**
		 * Holds 23 entries: thirteen small values, then ten that equal LayoutIds n, H, I, Q, L0,
		 * O1, P1, y2, b3 and h4. Five of MenuGroup's six values also appear here, all but
		 * 16843232.
		 */
		public static int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968614, 2130968633, 2130968921, 2130969239, 2130969240, 2130969562, 2130969715, 2130969952};
		public static int[] Q5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969628, 2130969779};
		public static int[] a6 = {16843126, 16843465, 2130969572};
		public static int[] e6 = {2130969767};
		public static int[] g6 = {2130969574, 2130969580};
		public static int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130968839, 2130968911, 2130969028, 2130969198, 2130969241, 2130969315, 2130969649, 2130969650, 2130969686, 2130969687, 2130969785, 2130969795, 2130970013};
		public static int[] Signature = {16842930, 16843126, 16843131, 16843362, 2130969611};
		public static int[] H6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		public static int[] O6 = {16843161};
		public static int[] Q6 = {16843044, 16843045, 16843074, 2130969727, 2130969751, 2130969799, 2130969800, 2130969804, 2130969917, 2130969918, 2130969919, 2130969957, 2130969964, 2130969965};
		public static int[] TextAppearanceSpinnerPreference = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969181, 2130969190, 2130969842, 2130969898};
		/**
		 * Holds 30 entries. It shares several values with ActionBar, including the six consecutive
		 * LayoutIds M0 through R0 and LayoutIds o2, I2, o3 and T3, and it ends with LayoutIds a4
		 * and b4.
		 */
		public static int[] Toolbar = {16842927, 16843072, 2130968729, 2130968847, 2130968848, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969424, 2130969426, 2130969488, 2130969497, 2130969551, 2130969552, 2130969611, 2130969786, 2130969789, 2130969790, 2130969929, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969942, 2130969943};
		/**
		 * After two small values, the three large entries equal LayoutIds B2, C2 and J3.
		 */
		public static int[] ViewBackgroundHelper = {16842752, 16842970, 2130969576, 2130969579, 2130969909};
		/**
		 * 2130968673 and 2130968674 are LayoutIds c0 and d0, two consecutive values after one
		 * small entry.
		 */
		public static int[] h8 = {16842964, 2130968673, 2130968674};
		public static int[] ViewStubCompat = {16842960, 16842994, 16842995};

		private StyleableIds() {
		}
	}

	/**
	 * Holds a single field whose value, 2132082689, is larger than every value in every other
	 * holder. It sits above the highest StringArrayIds value, 2131952532.
	 */
	public static final class RawIds {
		public static int a = 2132082689;

		private RawIds() {
		}
	}

	/**
	 * a and b are consecutive (2131427328, 2131427329), c and d follow after two unassigned values
	 * (2131427332, 2131427333), and e jumps 55 further to 2131427388. All five lie between IdIds
	 * and BoolIds.
	 */
	public static final class AnimIds {
		public static int a = 2131427328;
		public static int b = 2131427329;
		public static int c = 2131427332;
		public static int d = 2131427333;
		public static int e = 2131427388;

		private AnimIds() {
		}
	}
}

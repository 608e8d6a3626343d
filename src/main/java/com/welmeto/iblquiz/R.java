package com.welmeto.iblquiz;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int aqua = 0x7f04000b;
		public static final int black = 0x7f040011;
		public static final int blue = 0x7f04000f;
		public static final int fuchsia = 0x7f040004;
		public static final int gray = 0x7f040007;
		public static final int green = 0x7f04000e;
		public static final int lime = 0x7f04000c;
		public static final int maroon = 0x7f04000a;
		public static final int navy = 0x7f040010;
		public static final int olive = 0x7f040008;
		public static final int opaque_red = 0x7f040000;
		public static final int purple = 0x7f040009;
		public static final int red = 0x7f040005;
		public static final int silver = 0x7f040006;
		public static final int teal = 0x7f04000d;
		public static final int translucent_red = 0x7f040001;
		public static final int white = 0x7f040002;
		public static final int yellow = 0x7f040003;
	}

	public static final class drawable {
		public static final int aditya_prakash = 0x7f020000;
		public static final int ajay_jayaram = 0x7f020001;
		public static final int akshay_dewalkar = 0x7f020002;
		public static final int answer = 0x7f020003;
		public static final int answershown = 0x7f020004;
		public static final int anup_sridhar = 0x7f020005;
		public static final int arun_vishnu = 0x7f020006;
		public static final int arundhati_pantawane = 0x7f020007;
		public static final int arvind_bhat = 0x7f020008;
		public static final int ashwini_ponnappa = 0x7f020009;
		public static final int awadhe_warriors = 0x7f02000a;
		public static final int badmintoncourt = 0x7f02000b;
		public static final int bai = 0x7f02000c;
		public static final int balan_aparna = 0x7f02000d;
		public static final int banga_beats = 0x7f02000e;
		public static final int btn_check_off = 0x7f02000f;
		public static final int btn_check_on = 0x7f020010;
		public static final int button_previous = 0x7f020011;
		public static final int carolina_marin = 0x7f020012;
		public static final int carsten_mogensen = 0x7f020013;
		public static final int chong_weng_fei = 0x7f020014;
		public static final int daren_liew = 0x7f020015;
		public static final int espn = 0x7f020016;
		public static final int guru_sai_dutt = 0x7f020017;
		public static final int h_s_prannoy = 0x7f020018;
		public static final int hint1 = 0x7f020019;
		public static final int hint1taken = 0x7f02001a;
		public static final int hint2 = 0x7f02001b;
		public static final int hint2taken = 0x7f02001c;
		public static final int hu_yun = 0x7f02001d;
		public static final int hyderabad_hotshots = 0x7f02001e;
		public static final int ibl = 0x7f02001f;
		public static final int iblicon = 0x7f020020;
		public static final int ibllogo = 0x7f020021;
		public static final int ic_launcher = 0x7f020022;
		public static final int joachim_fischer_nielsen = 0x7f020023;
		public static final int juliane_schenk = 0x7f020024;
		public static final int jwala_gutta = 0x7f020025;
		public static final int k_srikanth = 0x7f020026;
		public static final int khim_wah_lim = 0x7f020027;
		public static final int koo_kien_keat = 0x7f020028;
		public static final int krrish_delhi_smashers = 0x7f020029;
		public static final int lee_chong_wei = 0x7f02002a;
		public static final int maneepong_jongjit = 0x7f02002b;
		public static final int marc_zwiebler = 0x7f02002c;
		public static final int markis_kido = 0x7f02002d;
		public static final int mumbai_masters = 0x7f02002e;
		public static final int nichaon_jindapon = 0x7f02002f;
		public static final int nyugen_tien_minh = 0x7f020030;
		public static final int p_kashyap = 0x7f020031;
		public static final int p_v_sindhu = 0x7f020032;
		public static final int pepsi = 0x7f020033;
		public static final int pradnya_gadre = 0x7f020034;
		public static final int prajakta_sawant = 0x7f020035;
		public static final int pune_pistons = 0x7f020036;
		public static final int radiomirchi = 0x7f020037;
		public static final int rupesh_kumar = 0x7f020038;
		public static final int ruthvika_shivani = 0x7f020039;
		public static final int sai_praneeth = 0x7f02003a;
		public static final int saina_nehwal = 0x7f02003b;
		public static final int sanave_thomas = 0x7f02003c;
		public static final int sapsiree = 0x7f02003d;
		public static final int saurabh_verma = 0x7f02003e;
		public static final int shubhankar_dey = 0x7f02003f;
		public static final int shuttle = 0x7f020040;
		public static final int sporty_solutionz = 0x7f020041;
		public static final int startsports2 = 0x7f020042;
		public static final int sunrise = 0x7f020043;
		public static final int tan_boon_heong = 0x7f020044;
		public static final int tanongsak = 0x7f020045;
		public static final int tarun_kona = 0x7f020046;
		public static final int taufik_hidayat = 0x7f020047;
		public static final int tine_baun = 0x7f020048;
		public static final int tzu_ying_tai = 0x7f020049;
		public static final int v_diju = 0x7f02004a;
		public static final int v_shem_goh = 0x7f02004b;
		public static final int vladimir_ivanov = 0x7f02004c;
		public static final int vodafone = 0x7f02004d;
		public static final int wee_kiong_tan = 0x7f02004e;
		public static final int yonex = 0x7f02004f;
	}

	public static final class id {
		public static final int Level1Score = 0x7f08000b;
		public static final int Level2Score = 0x7f080008;
		public static final int Level3Score = 0x7f08000e;
		public static final int adView = 0x7f08001b;
		public static final int answer_box = 0x7f080019;
		public static final int answeredimage = 0x7f080003;
		public static final int answertext = 0x7f08001a;
		public static final int btnAbout = 0x7f08000f;
		public static final int btnLevel1 = 0x7f08000a;
		public static final int btnLevel2 = 0x7f080007;
		public static final int btnLevel3 = 0x7f08000d;
		public static final int btnPlay = 0x7f080010;
		public static final int btnReset = 0x7f080011;
		public static final int check = 0x7f080018;
		public static final int full_image_view = 0x7f080013;
		public static final int griditemimage = 0x7f080002;
		public static final int gridview = 0x7f080005;
		public static final int hint1 = 0x7f080014;
		public static final int hint2 = 0x7f080015;
		public static final int imgLogo = 0x7f080001;
		public static final int linearlayout1 = 0x7f080009;
		public static final int linearlayout2 = 0x7f080006;
		public static final int linearlayout3 = 0x7f08000c;
		public static final int menu_settings = 0x7f08001e;
		public static final int parent = 0x7f080012;
		public static final int previous = 0x7f080017;
		public static final int ratingBar = 0x7f080004;
		public static final int showanswer = 0x7f080016;
		public static final int text = 0x7f08001d;
		public static final int textView1 = 0x7f080000;
		public static final int toast_layout_root = 0x7f08001c;
	}

	public static final class layout {
		public static final int about = 0x7f030000;
		public static final int activity_splash = 0x7f030001;
		public static final int grid_item = 0x7f030002;
		public static final int imagegrid = 0x7f030003;
		public static final int levellist = 0x7f030004;
		public static final int main = 0x7f030005;
		public static final int quiz = 0x7f030006;
		public static final int toast = 0x7f030007;
	}

	public static final class menu {
		public static final int main = 0x7f070000;
	}

	public static final class string {
		public static final int abouttext = 0x7f050003;
		public static final int app_name = 0x7f050000;
		public static final int check = 0x7f050006;
		public static final int guess = 0x7f050007;
		public static final int hello_world = 0x7f050001;
		public static final int hint1 = 0x7f050004;
		public static final int hint2 = 0x7f050005;
		public static final int menu_settings = 0x7f050002;
		public static final int promotion = 0x7f050008;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;
		public static final int AppTheme = 0x7f060001;
	}
}

/*
 * Holds two kinds of integer constants: 217 small int fields whose values lie between 0 and 126,
 * and 28 int arrays whose entries are large codes in two bands, one from 16842752 to 16844165 and
 * one from 2130903060 to 2130904680. Nothing here computes anything; the class only stores values
 * that other code reads by name. Every array lists its entries in strictly ascending order, so
 * codes from the lower band always come before those from the upper band. Several codes appear in
 * more than one array, so a change to one code has to be repeated wherever else it occurs.
 */
package app.resources;

/**
 * Declared final and holding only static members, so it cannot be extended and is used only
 * through its fields.
 */
public final class AttrIds {

	/**
	 * Each of these fields is a compile-time constant, so javac copies its value into every class
	 * that reads it; after changing a number here, every class that uses it must be recompiled, or
	 * it keeps the old value.
	 */
	public static final int attr1=1;
	public static final int attr2=15;
	/**
	 * Values 116 through 126 form their own short run above the rest, and each number in that run
	 * is used by exactly one field, 124 here being one of them.
	 */
	public static final int attr3=124;
	/**
	 * attr4 and attr5 are both 0, and 0 recurs for many more fields; values repeat throughout the
	 * list (attr6 and attr8 are both 12), so a value alone cannot be mapped back to a single field
	 * name.
	 */
	public static final int attr4=0;
	public static final int attr5=0;
	public static final int attr6=12;
	public static final int attr7=3;
	public static final int attr8=12;
	public static final int attr9=8;
	public static final int attr10=3;
	public static final int attr11=16;
	public static final int attr12=0;
	public static final int attr13=28;
	public static final int attr14=15;
	public static final int attr15=2;
	public static final int attr16=1;
	public static final int attr17=15;
	public static final int attr18=0;
	public static final int attr19=10;
	public static final int attr20=19;
	public static final int attr21=7;
	public static final int attr22=13;
	public static final int attr23=17;
	public static final int attr24=4;
	public static final int attr25=0;
	public static final int attr26=6;
	public static final int attr27=12;
	public static final int attr28=12;
	public static final int attr29=13;
	public static final int attr30=25;
	public static final int attr31=4;
	public static final int attr32=0;
	public static final int attr33=5;
	public static final int attr34=14;
	public static final int attr35=14;
	public static final int attr36=5;
	public static final int attr37=27;
	public static final int attr38=6;
	public static final int attr39=20;
	public static final int attr40=13;
	public static final int attr41=125;
	public static final int attr42=5;
	public static final int attr43=8;
	public static final int attr44=8;
	public static final int attr45=0;
	public static final int attr46=9;
	public static final int attr47=0;
	public static final int attr48=0;
	public static final int attr49=8;
	public static final int attr50=1;
	public static final int attr51=0;
	public static final int attr52=4;
	public static final int attr53=0;
	public static final int attr54=16;
	public static final int attr55=12;
	public static final int attr56=3;
	public static final int attr57=10;
	public static final int attr58=2;
	public static final int attr59=13;
	public static final int attr60=18;
	public static final int attr61=1;
	public static final int attr62=1;
	public static final int attr63=21;
	public static final int attr64=29;
	public static final int attr65=4;
	public static final int attr66=3;
	public static final int attr67=10;
	public static final int attr68=13;
	public static final int attr69=13;
	public static final int attr70=122;
	public static final int attr71=3;
	public static final int attr72=9;
	public static final int attr73=3;
	public static final int attr74=9;
	public static final int attr75=0;
	public static final int attr76=9;
	public static final int attr77=0;
	public static final int attr78=3;
	public static final int attr79=5;
	public static final int attr80=1;
	public static final int attr81=120;
	public static final int attr82=121;
	public static final int attr83=118;
	public static final int attr84=3;
	public static final int attr85=8;
	public static final int attr86=14;
	public static final int attr87=22;
	public static final int attr88=5;
	public static final int attr89=0;
	public static final int attr90=4;
	public static final int attr91=6;
	public static final int attr92=25;
	public static final int attr93=2;
	public static final int attr94=0;
	public static final int attr95=3;
	public static final int attr96=0;
	public static final int attr97=2;
	public static final int attr98=5;
	public static final int attr99=7;
	public static final int attr100=7;
	public static final int attr101=9;
	public static final int attr102=7;
	public static final int attr103=10;
	public static final int attr104=3;
	public static final int attr105=22;
	public static final int attr106=14;
	public static final int attr107=1;
	public static final int attr108=1;
	public static final int attr109=14;
	public static final int attr110=12;
	public static final int attr111=1;
	public static final int attr112=116;
	public static final int attr113=1;
	public static final int attr114=4;
	public static final int attr115=20;
	public static final int attr116=7;
	public static final int attr117=4;
	public static final int attr118=1;
	public static final int attr119=2;
	public static final int attr120=0;
	public static final int attr121=17;
	public static final int attr122=119;
	public static final int attr123=1;
	public static final int attr124=26;
	public static final int attr125=27;
	public static final int attr126=2;
	public static final int attr127=6;
	public static final int attr128=5;
	public static final int attr129=11;
	public static final int attr130=1;
	public static final int attr131=18;
	public static final int attr132=3;
	public static final int attr133=15;
	public static final int attr134=14;
	public static final int attr135=11;
	public static final int attr136=1;
	public static final int attr137=1;
	public static final int attr138=13;
	public static final int attr139=11;
	public static final int attr140=1;
	public static final int attr141=17;
	public static final int attr142=23;
	public static final int attr143=7;
	public static final int attr144=123;
	public static final int attr145=1;
	public static final int attr146=3;
	public static final int attr147=0;
	public static final int attr148=2;
	public static final int attr149=2;
	public static final int attr150=5;
	public static final int attr151=2;
	public static final int attr152=0;
	public static final int attr153=2;
	public static final int attr154=11;
	public static final int attr155=1;
	public static final int attr156=20;
	public static final int attr157=3;
	public static final int attr158=28;
	public static final int attr159=16;
	public static final int attr160=8;
	public static final int attr161=4;
	public static final int attr162=3;
	public static final int attr163=17;
	public static final int attr164=1;
	public static final int attr165=4;
	public static final int attr166=11;
	public static final int attr167=0;
	public static final int attr168=3;
	public static final int attr169=7;
	public static final int attr170=7;
	public static final int attr171=6;
	public static final int attr172=10;
	public static final int attr173=26;
	public static final int attr174=9;
	public static final int attr175=2;
	public static final int attr176=0;
	public static final int attr177=4;
	public static final int attr178=3;
	public static final int attr179=2;
	public static final int attr180=2;
	public static final int attr181=19;
	public static final int attr182=0;
	public static final int attr183=6;
	public static final int attr184=126;
	public static final int attr185=4;
	public static final int attr186=1;
	public static final int attr187=7;
	public static final int attr188=2;
	public static final int attr189=0;
	public static final int attr190=0;
	public static final int attr191=15;
	public static final int attr192=18;
	public static final int attr193=12;
	public static final int attr194=2;
	public static final int attr195=24;
	public static final int attr196=4;
	public static final int attr197=8;
	public static final int attr198=5;
	public static final int attr199=2;
	public static final int attr200=5;
	public static final int attr201=6;
	public static final int attr202=2;
	public static final int attr203=22;
	public static final int attr204=5;
	public static final int attr205=5;
	public static final int attr206=4;
	public static final int attr207=11;
	/**
	 * 86 is the only value between 30 and 115; every other field is either 29 or less or inside
	 * the 116 to 126 run.
	 */
	public static final int attr208=86;
	public static final int attr209=0;
	public static final int attr210=21;
	public static final int attr211=2;
	public static final int attr212=2;
	public static final int attr213=6;
	public static final int attr214=10;
	public static final int attr215=1;
	public static final int attr216=10;
	/**
	 * attr217 is the last small field; its 117 belongs to the 116 to 126 run, where values do not
	 * repeat, unlike the smaller values.
	 */
	public static final int attr217=117;

	/**
	 * 29 entries, all in the upper band; its first two entries, 2130903122 and 2130903129, also
	 * open attrSet4, and its run 2130903300 to 2130903305 reappears in attrSet25.
	 */
	public static final int[] attrSet1= new int[]{
		2130903122,2130903129,2130903130,2130903300,
		2130903301,2130903302,2130903303,2130903304,
		2130903305,2130903375,2130903392,2130903393,
		2130903418,2130903507,2130903514,2130903520,
		2130903521,2130903524,2130903544,2130903562,
		2130903683,2130903799,2130903850,2130903857,
		2130903858,2130904450,2130904454,2130904574,
		2130904586
	};
	/**
	 * A single-entry array, so only index 0 is valid; attrSet3 below has the same shape.
	 */
	public static final int[] attrSet2= new int[]{
		16842931
	};
	public static final int[] attrSet3= new int[]{
		16843071
	};
	/**
	 * Six entries; five of them (all but 2130903256) also appear in attrSet1, so the two arrays
	 * overlap heavily.
	 */
	public static final int[] attrSet4= new int[]{
		2130903122,2130903129,2130903256,2130903507,
		2130904454,2130904586
	};
	public static final int[] attrSet5= new int[]{
		2130903440,2130903550
	};
	/**
	 * One lower-band code at index 0 followed by seven upper-band codes; 16842994 also appears in
	 * attrSet28.
	 */
	public static final int[] attrSet6= new int[]{
		16842994,2130903179,2130903180,2130903671,
		2130903672,2130903789,2130904345,2130904347
	};
	public static final int[] attrSet7= new int[]{
		16843033,2130904367,2130904572,2130904573
	};
	/**
	 * Starts with 16843074, the same code that sits third in attrSet23.
	 */
	public static final int[] attrSet8= new int[]{
		16843074,2130904568,2130904569,2130904570
	};
	/**
	 * Seven lower-band codes and no upper-band ones; its first entry, 16842804, is also the first
	 * entry of attrSet10.
	 */
	public static final int[] attrSet9= new int[]{
		16842804,16843117,16843118,16843119,
		16843120,16843666,16843667
	};
	/**
	 * 21 entries; the last four, 2130903487, 2130903496, 2130904510 and 2130904544, are also the
	 * last four of attrSet24, so both arrays end with the same codes.
	 */
	public static final int[] attrSet10= new int[]{
		16842804,2130903116,2130903117,2130903118,
		2130903119,2130903120,2130903402,2130903403,
		2130903404,2130903405,2130903407,2130903408,
		2130903409,2130903410,2130903465,2130903487,
		2130903496,2130903584,2130903662,2130904510,
		2130904544
	};
	/**
	 * By far the largest array, with 127 entries: two lower-band codes followed by 125 upper-band
	 * ones. It contains long consecutive runs such as 2130903060 to 2130903072, and inserting or
	 * removing an entry in the middle shifts the position of every later entry, so any code that
	 * reads this array by position must change with it.
	 */
	public static final int[] attrSet11= new int[]{
		16842839,16842926,2130903060,2130903061,
		2130903062,2130903063,2130903064,2130903065,
		2130903066,2130903067,2130903068,2130903069,
		2130903070,2130903071,2130903072,2130903074,
		2130903075,2130903076,2130903077,2130903078,
		2130903079,2130903080,2130903081,2130903082,
		2130903083,2130903084,2130903085,2130903086,
		2130903087,2130903088,2130903089,2130903090,
		2130903091,2130903092,2130903096,2130903097,
		2130903098,2130903099,2130903100,2130903115,
		2130903155,2130903172,2130903173,2130903174,
		2130903175,2130903176,2130903182,2130903183,
		2130903205,2130903214,2130903264,2130903265,
		2130903266,2130903267,2130903268,2130903269,
		2130903270,2130903277,2130903278,2130903285,
		2130903315,2130903389,2130903390,2130903391,
		2130903394,2130903396,2130903412,2130903413,
		2130903415,2130903416,2130903417,2130903520,
		2130903537,2130903667,2130903668,2130903669,
		2130903670,2130903673,2130903674,2130903675,
		2130903676,2130903677,2130903678,2130903679,
		2130903680,2130903681,2130903827,2130903828,
		2130903829,2130903849,2130903851,2130904285,
		2130904287,2130904288,2130904289,2130904325,
		2130904326,2130904327,2130904328,2130904357,
		2130904358,2130904462,2130904521,2130904523,
		2130904524,2130904525,2130904527,2130904528,
		2130904529,2130904530,2130904538,2130904539,
		2130904624,2130904625,2130904626,2130904627,
		2130904657,2130904671,2130904672,2130904673,
		2130904674,2130904675,2130904676,2130904677,
		2130904678,2130904679,2130904680
	};
	/**
	 * A single upper-band code, the only entry of this array.
	 */
	public static final int[] attrSet12= new int[]{
		2130903101
	};
	/**
	 * Four entries: one lower-band code followed by three upper-band codes.
	 */
	public static final int[] attrSet13= new int[]{
		16843015,2130903177,2130903184,2130903185
	};
	/**
	 * Nine entries, five lower-band then four upper-band; 2130903393 also appears in attrSet1.
	 */
	public static final int[] attrSet14= new int[]{
		16842927,16842948,16843046,16843047,
		16843048,2130903393,2130903395,2130903740,
		2130904341
	};
	/**
	 * Two adjacent lower-band codes, 16843436 and 16843437.
	 */
	public static final int[] attrSet15= new int[]{
		16843436,16843437
	};
	/**
	 * Six lower-band codes; all except 16843232 also appear in attrSet17, which holds 16843233
	 * onward in its place.
	 */
	public static final int[] attrSet16= new int[]{
		16842766,16842960,16843156,16843230,
		16843231,16843232
	};
	/**
	 * 23 entries: thirteen lower-band codes followed by ten upper-band ones.
	 */
	public static final int[] attrSet17= new int[]{
		16842754,16842766,16842960,16843014,
		16843156,16843230,16843231,16843233,
		16843234,16843235,16843236,16843237,
		16843375,2130903073,2130903093,2130903095,
		2130903103,2130903299,2130903530,2130903531,
		2130903806,2130904339,2130904629
	};
	/**
	 * Nine entries; 16842926 here is also the second entry of attrSet11.
	 */
	public static final int[] attrSet18= new int[]{
		16842926,16843052,16843053,16843054,
		16843055,16843056,16843057,2130903855,
		2130904448
	};
	/**
	 * 16843126 here also appears in attrSet22.
	 */
	public static final int[] attrSet19= new int[]{
		16843126,16843465,2130903814
	};
	public static final int[] attrSet20= new int[]{
		2130903816,2130903822
	};
	/**
	 * 17 entries, with four lower-band codes first and thirteen upper-band codes after them.
	 */
	public static final int[] attrSet21= new int[]{
		16842970,16843039,16843296,16843364,
		2130903249,2130903291,2130903384,2130903503,
		2130903532,2130903585,2130904282,2130904283,
		2130904323,2130904324,2130904449,2130904458,
		2130904663
	};
	/**
	 * Five entries; 2130903850 at the end is shared with attrSet1 and attrSet25.
	 */
	public static final int[] attrSet22= new int[]{
		16842930,16843126,16843131,16843362,
		2130903850
	};
	/**
	 * 14 entries: three lower-band codes, then eleven upper-band ones.
	 */
	public static final int[] attrSet23= new int[]{
		16843044,16843045,16843074,2130904344,
		2130904361,2130904460,2130904461,2130904463,
		2130904562,2130904563,2130904564,2130904633,
		2130904640,2130904641
	};
	/**
	 * 16 entries: twelve lower-band codes, then the four upper-band codes shared with the end of
	 * attrSet10.
	 */
	public static final int[] attrSet24= new int[]{
		16842901,16842902,16842903,16842904,
		16842906,16842907,16843105,16843106,
		16843107,16843108,16843692,16844165,
		2130903487,2130903496,2130904510,2130904544
	};
	/**
	 * 30 entries, the second-largest array, two lower-band codes then 28 upper-band ones.
	 */
	public static final int[] attrSet25= new int[]{
		16842927,16843072,2130903178,2130903257,
		2130903258,2130903300,2130903301,2130903302,
		2130903303,2130903304,2130903305,2130903683,
		2130903684,2130903733,2130903741,2130903796,
		2130903797,2130903850,2130904450,2130904452,
		2130904453,2130904574,2130904578,2130904579,
		2130904580,2130904581,2130904582,2130904583,
		2130904584,2130904585
	};
	/**
	 * 16842752 at index 0 is the smallest code anywhere in the class.
	 */
	public static final int[] attrSet26= new int[]{
		16842752,16842970,2130903818,2130903821,
		2130904554
	};
	/**
	 * Three entries: one lower-band code and two adjacent upper-band codes.
	 */
	public static final int[] attrSet27= new int[]{
		16842964,2130903131,2130903132
	};
	/**
	 * Only lower-band codes; 16842960 also appears in attrSet16 and attrSet17, and 16842994 in
	 * attrSet6.
	 */
	public static final int[] attrSet28= new int[]{
		16842960,16842994,16842995
	};
}

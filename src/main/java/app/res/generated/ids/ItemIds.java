/*
 * Holds int constants whose decimal values equal the hexadecimal numbers spelled in their names,
 * so a name and its value must be edited together. Every name starts with 7f06, which puts every
 * value between 2131099648 (0x7f060000) and 2131165183 (0x7f06ffff). Declarations follow no
 * numeric order, so nothing should rely on their sequence.
 */
package app.res.generated.ids;

// Generated resource identifiers; each name carries its id in hex.
public final class ItemIds {
    /**
     * Worked check: 0x7f060000 is 2131099648 and 0x557 is 1367, giving 2131101015, the value
     * declared here.
     */
    public static final int item7f060557 = 2131101015;
    public static final int item7f0604aa = 2131100842;
    public static final int item7f0604fc = 2131100924;
    /**
     * The four names ending 56b, 56c, 56d and 56e sit one apart, so their values run from
     * 2131101035 to 2131101038 even though they are declared out of sequence.
     */
    public static final int item7f06056b = 2131101035;
    public static final int item7f060070 = 2131099760;
    public static final int item7f0604a8 = 2131100840;
    public static final int item7f06056c = 2131101036;
    public static final int item7f0604e4 = 2131100900;
    public static final int item7f06008f = 2131099791;
    public static final int item7f060496 = 2131100822;
    public static final int item7f0604a7 = 2131100839;
    public static final int item7f0604be = 2131100862;
    public static final int item7f06049d = 2131100829;
    public static final int item7f0604bd = 2131100861;
    public static final int item7f0604c2 = 2131100866;
    public static final int item7f0604a9 = 2131100841;
    public static final int item7f0604bb = 2131100859;
    public static final int item7f06008c = 2131099788;
    public static final int item7f0604ec = 2131100908;
    public static final int item7f06007a = 2131099770;
    public static final int item7f0604e5 = 2131100901;
    public static final int item7f06056d = 2131101037;
    public static final int item7f0604a5 = 2131100837;
    public static final int item7f060513 = 2131100947;
    public static final int item7f0604e7 = 2131100903;
    public static final int item7f0604fb = 2131100923;
    public static final int item7f060074 = 2131099764;
    public static final int item7f0604ab = 2131100843;
    public static final int item7f0604a6 = 2131100838;
    public static final int item7f0604c4 = 2131100868;
    public static final int item7f0604ad = 2131100845;
    public static final int item7f0604fd = 2131100925;
    public static final int item7f0604ac = 2131100844;
    public static final int item7f0604b4 = 2131100852;
    public static final int item7f0604b3 = 2131100851;
    public static final int item7f060563 = 2131101027;
    public static final int item7f060498 = 2131100824;
    public static final int item7f06056e = 2131101038;
    public static final int item7f060514 = 2131100948;
    public static final int item7f060088 = 2131099784;
    public static final int item7f060089 = 2131099785;
    public static final int item7f0604eb = 2131100907;
    public static final int item7f0604fa = 2131100922;
    public static final int item7f0604ed = 2131100909;
    public static final int item7f060535 = 2131100981;
    public static final int item7f060497 = 2131100823;
    public static final int item7f06008e = 2131099790;
    public static final int item7f0604bc = 2131100860;
    public static final int item7f0604f9 = 2131100921;
    public static final int item7f0604a4 = 2131100836;
    public static final int item7f060516 = 2131100950;
    public static final int item7f060075 = 2131099765;
    /**
     * Smallest value in the class: 0x61 is 97, and 2131099648 plus 97 gives 2131099745; the
     * largest is item7f06056e at 2131101038.
     */
    public static final int item7f060061 = 2131099745;
}

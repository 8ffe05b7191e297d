/*
 * Plain data holder for one stored scan result: a numeric id plus a title and description that the
 * DAO writes and reads back.
 */
package app.scan.core.main.common.db;

import app.mobile.core.main.util.ByteStrings;

public class ScanRecord {
    public long id;
    public String title;
    public String desc;

    /**
     * Leaves id at its default 0; the DAO sets id from its column after constructing.
     */
    public ScanRecord(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + this.id + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.title + "'" + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.desc + "'}";
    }
}

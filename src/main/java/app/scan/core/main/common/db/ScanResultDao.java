/*
 * Contract for storing scan records in bulk and reading every stored record back as a list.
 */
package app.scan.core.main.common.db;

import java.util.List;

public interface ScanResultDao {
    void insert(ScanRecord... records);

    List<ScanRecord> getAll();
}

/*
 * Loads the stored scan records off the main thread and groups their desc values by title.
 * onBindingCreated runs queryResults on the IO dispatcher and copies the resulting map's keys into
 * scannedKeys. It then hands both the map and the keys to the adapter. Nothing is shown when the
 * query fails or finds no records.
 */
package defPackage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.core.common.base.BindingActivity as BaseBindingActivity
import app.client.core.main.ui.adapter.GroupAdapter as ScanResultAdapter
import com.scanner.app.core.ui.databinding.ActivityScanResultBinding
import app.scan.core.main.common.db.ScanRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vendor.ui.window.style.WindowStyler as SystemBarUtils
import trade.intelligence.scanning.matrix.scan.room.MyRoomDataBase

class ScanResultActivity3 : BaseBindingActivity<ActivityScanResultBinding>() {

    private var adapter: ScanResultAdapter? = null

    private val scannedKeys = ArrayList<String>()

    /**
     * Maps each distinct title to the desc values of its records, in record order; for example,
     * records (A,x), (B,y), (A,z) give A->[x,z] and B->[y].
     */
    private fun queryResults(context: Context): HashMap<String, List<String>> {
        val resultData = HashMap<String, List<String>>()
        try {
            // Get database instance
            val database: MyRoomDataBase = MyRoomDataBase.getInstance(context)
            // Get DAO object
            val dao = database.scanResultDao()
            // Query all result data
            val records: List<ScanRecord> = dao.getAll()
            // Collects each distinct title once, in the order it is first seen.
            val title = ArrayList<String>()
            // Title, store the query to loop this container
            for (record in records) {
                if (!title.contains(record.title)) {
                    // Store title
                    title.add(record.title)
                }
            }
            for (tt in title) {
                val keys = ArrayList<String>()
                // Splits all records into those that match this title and those that do not; only
                // the true group is used, so each title rescans the full list.
                val groupMap: Map<Boolean, List<ScanRecord>> = records.groupBy {
                    it.title == tt
                }
                for ((key, value) in groupMap) {
                    if (key) {
                        // The map entry is set to the same growing list for each record, so it
                        // ends up holding every match.
                        for (record in value) {
                            // Store key
                            keys.add(record.desc)
                            // Store data
                            resultData[tt] = keys
                        }
                    }
                }
            }
        } catch (e:Throwable){ }
        // Any exception stops the grouping early and returns whatever was built so far, which may
        // be empty.
        return resultData
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityScanResultBinding {
        return ActivityScanResultBinding.inflate(inflater)
    }

    override fun onBindingCreated(binding: ActivityScanResultBinding, savedInstanceState: Bundle?) {
        SystemBarUtils.applyBaseStyle(this)
        SystemBarUtils.applyResultStyle(this)

        binding.backButton.setOnClickListener { finish() }
        // Get data
        lifecycleScope.launch {
            val resultData = withContext(Dispatchers.IO) {
                var resultData: HashMap<String, List<String>>? = null
                try {
                    resultData = queryResults(this@ScanResultActivity3)
                } catch (e: Exception) {
                }
                return@withContext resultData
            }
            // A null result from a failed query, or an empty one, leaves the list without an
            // adapter.
            if (!resultData.isNullOrEmpty()) {
                // The key order follows HashMap iteration, not the order of the records.
                for (key in resultData.keys) {
                    scannedKeys.add(key)
                }
                adapter = ScanResultAdapter(resultData)
                adapter?.setList(scannedKeys)
                binding.recyclerView.setAdapter(adapter)
            }
        }
    }
}

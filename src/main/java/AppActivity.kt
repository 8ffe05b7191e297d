import androidx.activity.ComponentActivity

/**
 * An app page, the key under which AppVariant registers a page's route entry.
 */
open class AppActivity : ComponentActivity()

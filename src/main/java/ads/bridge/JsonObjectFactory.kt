package ads.bridge

import org.json.JSONObject
import kotlin.jvm.functions.Function0

/**
 * The `JsonObjectFactory` object is responsible for creating empty JSON objects.
 */
object JsonObjectFactory : Function0<JSONObject> {
    /**
     * Creates an empty JSON object.
     *
     * @return The created JSON object.
     */
    override fun invoke(): JSONObject {
        // Returns a new empty object each call, so callers never share mutable state.
        return JSONObject()
    }
}

// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (renamed, not rebuilt).
package versions

import android.content.Context

class VersionComponent { interface ContextExtractor { fun extract(context: Context?): String? } }

// Stand-ins for InMobi's unified-id service (com.inmobi.unifiedId, not rebuilt), whose deferred call is a.
package com.inmobi.unifiedId

class InMobiUserDataModel
class InMobiUnifiedIdService { companion object { @JvmStatic fun a(model: InMobiUserDataModel?) {} } }

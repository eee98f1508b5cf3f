package ads.bridge

class ViewStateFactory(val view: ServiceProvider) : () -> DeviceInfo {
    override fun invoke(): DeviceInfo {
        // Each call builds a new DeviceInfo, calling both providers again.
        return DeviceInfo(view.context, view.deviceProvider(), view.displayProvider())
    }
}

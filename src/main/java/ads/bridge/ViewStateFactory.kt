/*
 * Each call builds a new DeviceInfo from the service provider's data.
 */
package ads.bridge

class ViewStateFactory(val services: ServiceProvider) : () -> DeviceInfo {
    override fun invoke(): DeviceInfo {
        return DeviceInfo(services.context, services.displayMeasurement(), services.deviceFields())
    }
}

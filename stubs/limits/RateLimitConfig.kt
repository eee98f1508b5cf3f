// Stand-in for Firebase In-App Messaging's RateLimit model (renamed, not rebuilt): a type only.
package limits

class RateLimitConfig

// Stand-in for a functional interface as Firebase In-App Messaging uses it (renamed, not rebuilt).
package functions

interface ValueFunction { fun invoke(value: Any?): Any? }

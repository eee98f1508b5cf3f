// Stand-ins for RxJava 2's Action, Function and Predicate as Firebase In-App Messaging uses them (renamed, not rebuilt).
package reactive

interface RxAction { fun run() }
interface RxFunction { fun apply(value: Any?): Any? }
interface RxPredicate { fun test(value: Any?): Boolean }

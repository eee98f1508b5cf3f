// Stand-ins for RxJava 2 functional interfaces as Firebase In-App Messaging uses them (renamed, not rebuilt).
package functions

interface Action { fun run() }
interface Function
interface Mapper { fun apply(value: Any?): Any? }
interface Operation { fun run() }
interface Predicate { fun test(value: Any?): Boolean }
interface ValueFunction { fun invoke(value: Any?): Any? }

// Stand-in for Hilt's @AndroidEntryPoint (com.google.dagger:hilt-android): a marker; each activity's Hilt_* base injects it.
package dagger.hilt.android

@Target(AnnotationTarget.CLASS)
annotation class AndroidEntryPoint

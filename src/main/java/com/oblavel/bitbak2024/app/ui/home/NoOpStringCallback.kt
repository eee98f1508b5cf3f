/*
 * A String callback that ignores its argument and returns Unit.
 */
package com.oblavel.bitbak2024.app.ui.home

val NoOpStringCallback: Function1<String, Unit> = { _ -> }

package com.oblavel.bitbak2024.app.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the Privacy and per-app proxy screens. */
abstract class BaseActivity : AppCompatActivity()

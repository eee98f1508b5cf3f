/*
 * These are typealiases only, so entity code and screen code pass the same objects without any
 * conversion.
 */
package com.oblavel.bitbak2024.app.dto

/** The operator list's shapes are the API entities, under the names the screens use. */
typealias OperatorModel = app.entity.OperatorModelEntity
typealias LocationModel = app.entity.LocationModelEntity
typealias ServerModel = app.entity.ServerModelEntity

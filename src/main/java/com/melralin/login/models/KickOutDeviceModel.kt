/*
 * An empty marker interface that gives header and item entries one shared type.
 */
package com.melralin.login.models

interface KickOutDeviceModel

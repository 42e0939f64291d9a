package com.melralin.login.models

/**
 * The row that says no other device is registered; it carries no data.
 */
class KickOutNoDevice : KickOutDeviceModel

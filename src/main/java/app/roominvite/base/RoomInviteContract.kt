/*
 * Declares the room invite contract as an extension of ActivitySplashBinding.
 */
package app.roominvite.base

interface RoomInviteContract : ActivitySplashBinding

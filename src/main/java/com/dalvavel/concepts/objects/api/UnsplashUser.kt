/*
 * Author of an Unsplash photo, as UnsplashPhoto.user; nothing reads its fields.
 */
package com.dalvavel.concepts.objects.api

class UnsplashUser

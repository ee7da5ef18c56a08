package com.app.user.view.flowbanner

/**
 * One step of HomeVideoMatchView's header rotation: the image in the main slot and the images
 * beside it (-1 for none).
 */
class HomeVideoHeaderBean {
    var mainId: Int = 0
    var leftId: Int = 0
    var topId: Int = 0
    var rightId: Int = 0
}

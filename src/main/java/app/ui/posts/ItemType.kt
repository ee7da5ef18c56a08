/*
 * Declares a closed set of twenty-one singleton item types, so a when expression over ItemType can
 * cover every case without an else branch.
 */
package app.ui.posts

/**
 * Being sealed, subtypes can only be declared in this package and module, and a new one must be
 * handled by each exhaustive when.
 */
sealed class ItemType {
    object ItemTypeOne : ItemType()
    object ItemTypeTwo : ItemType()
    object ItemTypeThree : ItemType()
    object ItemTypeFour : ItemType()
    object ItemTypeFive : ItemType()
    object ItemTypeSix : ItemType()
    object ItemTypeSeven : ItemType()
    object ItemTypeEight : ItemType()
    object ItemTypeNine : ItemType()
    object ItemTypeTen : ItemType()
    object ItemTypeEleven : ItemType()
    object ItemTypeTwelve : ItemType()
    object ItemTypeThirteen : ItemType()
    object ItemTypeFourteen : ItemType()
    object ItemTypeFifteen : ItemType()
    object ItemTypeSixteen : ItemType()
    object ItemTypeSeventeen : ItemType()
    object ItemTypeEighteen : ItemType()
    object ItemTypeNineteen : ItemType()
    object ItemTypeTwenty : ItemType()
    object ItemTypeTwentyOne : ItemType()
}

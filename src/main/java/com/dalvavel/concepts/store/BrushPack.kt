/*
 * Lists the store's brush packs as a closed set of singletons, each fixing a product id and an
 * asset id at construction. The base passes the product id up to Product and keeps the asset id.
 */
package com.dalvavel.concepts.store

sealed class BrushPack(productId: String, val assetId: String) : Product(productId) {
    data object BrushPackAirbrushes : BrushPack("BrushPackAirbrushes", "brush_package_953A7CAF-1E80-46AE-A91A-C1E65A8597ED")
    data object BrushPackCrossHatching : BrushPack("BrushPackCrossHatching", "brush_package_ae503f17-eafa-42e6-822b-679bca92660e")
    data object BrushPackExteriorWalls : BrushPack("BrushPackExteriorWalls", "brush_package_1B2A5CFA-DE5D-405D-A0B3-74950623FFBC")
    data object BrushPackHalftones : BrushPack("BrushPackHalftones", "brush_package_3BEEBC86-FE5C-4D5F-AC2D-FE1100B1042D")
    data object BrushPackInkBlot : BrushPack("BrushPackInkBlot", "brush_package_e528b271-f9d4-4e8b-bb20-9e156c56549d")
    data object BrushPackMemphisPatterns : BrushPack("BrushPackMemphisPatterns", "brush_package_33964332-2EE0-4C63-8ABF-00375BF804F0")
    data object BrushPackPastels : BrushPack("BrushPackPastels", "brush_package_C1080EA7-E5DF-4111-AF02-EEE7F80F98F1")
    data object BrushPackPencils : BrushPack("BrushPackPencils", "brush_package_6C365793-AB4D-43B1-91A4-9FCF17527824")
    data object BrushPackPens : BrushPack("BrushPackPens", "brush_package_8351C969-6734-407E-AB78-991A319958C1")
    data object BrushPackSprayPaints : BrushPack("BrushPackSprayPaints", "brush_package_05292AFF-9FF4-4BC1-835B-3545D2529469")
    data object BrushPackTilingPatterns : BrushPack("BrushPackTilingPatterns", "brush_package_4ff17ef5-e6f5-41dd-a75f-b29f63cf3f68")
    data object BrushPackWaterful : BrushPack("BrushPackWaterful", "brush_package_36018a09-ad0e-408e-963b-bb90515725cb")
}

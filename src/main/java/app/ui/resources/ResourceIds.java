/*
 * Holds two kinds of fixed data as static members: 605 int constants, ID_1 through ID_605, each
 * between 0 and 123, and a set of int arrays whose non-empty members are all in strictly ascending
 * order. The class has no behaviour, so callers only read values and no call order is needed. The
 * two kinds act differently at build and run time. Each ID_ int is a compile-time constant that is
 * copied into every class that uses it. Each array is one shared object, built when this class is
 * first initialized and then read through its field.
 */
package app.ui.resources;

/**
 * Declared final, so it cannot be subclassed, and every member is static. Code reaches the values
 * through the class name. Reading any ID_ constant does not start class initialization, because
 * constant variables are resolved at compile time. The first read of an array field does start it,
 * and that builds every array in the order written.
 */
public final class ResourceIds {
    /**
     * Every ID_ member is a static final int set from a literal, which makes it a constant
     * variable. javac copies the number into each class that names it, so editing a value here
     * changes nothing in already compiled callers until they are rebuilt too. Such constants can
     * also serve as switch case labels.
     */
    public static final int ID_1 = 78;
    /**
     * The number in a constant's name is not its value. ID_2 holds 25 and ID_16 holds 2, so never
     * derive a value from a name or from its position in this list.
     */
    public static final int ID_2 = 25;
    public static final int ID_3 = 19;
    public static final int ID_4 = 77;
    /**
     * ID_5 holds 78, the same value as ID_1 and ID_26, so the values are not unique. A switch that
     * used both ID_1 and ID_5 as case labels would fail to compile as a duplicate case. A reverse
     * lookup from 78 cannot tell which constant was meant.
     */
    public static final int ID_5 = 78;
    public static final int ID_6 = 13;
    public static final int ID_7 = 12;
    public static final int ID_8 = 5;
    public static final int ID_9 = 60;
    /**
     * ID_10 is 100, a value shared with ID_366 and ID_558.
     */
    public static final int ID_10 = 100;
    public static final int ID_11 = 97;
    public static final int ID_12 = 7;
    public static final int ID_13 = 104;
    public static final int ID_14 = 13;
    public static final int ID_15 = 22;
    public static final int ID_16 = 2;
    public static final int ID_17 = 5;
    public static final int ID_18 = 79;
    public static final int ID_19 = 4;
    public static final int ID_20 = 101;
    public static final int ID_21 = 71;
    /**
     * The value 1 is held by many constants, starting with ID_22 and including ID_59, ID_66 and
     * ID_83. As with 78, equal values here do not mean equal constants.
     */
    public static final int ID_22 = 1;
    public static final int ID_23 = 16;
    public static final int ID_24 = 30;
    public static final int ID_25 = 99;
    public static final int ID_26 = 78;
    public static final int ID_27 = 7;
    public static final int ID_28 = 101;
    public static final int ID_29 = 12;
    public static final int ID_30 = 17;
    public static final int ID_31 = 59;
    public static final int ID_32 = 33;
    /**
     * ID_33 is the first constant whose value is 0. Many others also hold 0, among them ID_42,
     * ID_80, ID_85 and ID_99, so code reading these constants cannot treat 0 as meaning "not set".
     */
    public static final int ID_33 = 0;
    public static final int ID_34 = 6;
    public static final int ID_35 = 10;
    public static final int ID_36 = 3;
    public static final int ID_37 = 4;
    public static final int ID_38 = 107;
    public static final int ID_39 = 77;
    public static final int ID_40 = 55;
    public static final int ID_41 = 89;
    public static final int ID_42 = 0;
    public static final int ID_43 = 85;
    public static final int ID_44 = 11;
    public static final int ID_45 = 13;
    public static final int ID_46 = 29;
    public static final int ID_47 = 50;
    public static final int ID_48 = 70;
    public static final int ID_49 = 29;
    public static final int ID_50 = 16;
    public static final int ID_51 = 41;
    public static final int ID_52 = 68;
    public static final int ID_53 = 4;
    public static final int ID_54 = 8;
    public static final int ID_55 = 3;
    public static final int ID_56 = 14;
    public static final int ID_57 = 10;
    public static final int ID_58 = 29;
    public static final int ID_59 = 1;
    public static final int ID_60 = 9;
    public static final int ID_61 = 12;
    public static final int ID_62 = 21;
    /**
     * ID_63 and ID_64 sit next to each other and both hold 17. Neighbouring constants may repeat a
     * value, so no constant can be computed from the one before it.
     */
    public static final int ID_63 = 17;
    public static final int ID_64 = 17;
    public static final int ID_65 = 28;
    public static final int ID_66 = 1;
    public static final int ID_67 = 53;
    public static final int ID_68 = 86;
    public static final int ID_69 = 90;
    public static final int ID_70 = 17;
    public static final int ID_71 = 90;
    public static final int ID_72 = 3;
    public static final int ID_73 = 71;
    public static final int ID_74 = 79;
    public static final int ID_75 = 108;
    public static final int ID_76 = 55;
    public static final int ID_77 = 4;
    public static final int ID_78 = 32;
    public static final int ID_79 = 11;
    public static final int ID_80 = 0;
    /**
     * ID_81 is 113, and ID_523 holds the same value.
     */
    public static final int ID_81 = 113;
    public static final int ID_82 = 109;
    public static final int ID_83 = 1;
    public static final int ID_84 = 14;
    public static final int ID_85 = 0;
    public static final int ID_86 = 84;
    public static final int ID_87 = 24;
    public static final int ID_88 = 114;
    public static final int ID_89 = 25;
    /**
     * ID_90 is 121, one of the largest values in the list, behind only ID_134 at 122 and ID_327 at
     * 123.
     */
    public static final int ID_90 = 121;
    public static final int ID_91 = 6;
    public static final int ID_92 = 94;
    public static final int ID_93 = 5;
    public static final int ID_94 = 10;
    public static final int ID_95 = 28;
    public static final int ID_96 = 73;
    public static final int ID_97 = 11;
    public static final int ID_98 = 7;
    public static final int ID_99 = 0;
    public static final int ID_100 = 98;
    public static final int ID_101 = 4;
    public static final int ID_102 = 5;
    public static final int ID_103 = 5;
    public static final int ID_104 = 27;
    public static final int ID_105 = 107;
    public static final int ID_106 = 20;
    public static final int ID_107 = 16;
    public static final int ID_108 = 76;
    public static final int ID_109 = 1;
    public static final int ID_110 = 2;
    public static final int ID_111 = 27;
    public static final int ID_112 = 4;
    public static final int ID_113 = 61;
    public static final int ID_114 = 93;
    public static final int ID_115 = 45;
    public static final int ID_116 = 5;
    public static final int ID_117 = 1;
    public static final int ID_118 = 101;
    public static final int ID_119 = 10;
    public static final int ID_120 = 51;
    public static final int ID_121 = 0;
    public static final int ID_122 = 15;
    public static final int ID_123 = 4;
    public static final int ID_124 = 94;
    public static final int ID_125 = 2;
    public static final int ID_126 = 92;
    public static final int ID_127 = 34;
    public static final int ID_128 = 1;
    public static final int ID_129 = 59;
    public static final int ID_130 = 2;
    public static final int ID_131 = 6;
    public static final int ID_132 = 74;
    public static final int ID_133 = 38;
    /**
     * ID_134 is 122, the second largest ID_ value.
     */
    public static final int ID_134 = 122;
    public static final int ID_135 = 15;
    public static final int ID_136 = 57;
    public static final int ID_137 = 12;
    public static final int ID_138 = 4;
    public static final int ID_139 = 112;
    public static final int ID_140 = 2;
    public static final int ID_141 = 46;
    public static final int ID_142 = 59;
    public static final int ID_143 = 9;
    public static final int ID_144 = 26;
    public static final int ID_145 = 18;
    public static final int ID_146 = 4;
    public static final int ID_147 = 80;
    public static final int ID_148 = 47;
    public static final int ID_149 = 108;
    public static final int ID_150 = 97;
    public static final int ID_151 = 9;
    public static final int ID_152 = 0;
    public static final int ID_153 = 62;
    public static final int ID_154 = 4;
    public static final int ID_155 = 3;
    public static final int ID_156 = 15;
    public static final int ID_157 = 28;
    public static final int ID_158 = 90;
    public static final int ID_159 = 112;
    public static final int ID_160 = 2;
    public static final int ID_161 = 5;
    public static final int ID_162 = 76;
    public static final int ID_163 = 27;
    public static final int ID_164 = 8;
    public static final int ID_165 = 3;
    public static final int ID_166 = 2;
    public static final int ID_167 = 0;
    public static final int ID_168 = 7;
    public static final int ID_169 = 9;
    public static final int ID_170 = 43;
    public static final int ID_171 = 102;
    public static final int ID_172 = 6;
    public static final int ID_173 = 8;
    public static final int ID_174 = 96;
    public static final int ID_175 = 9;
    public static final int ID_176 = 1;
    public static final int ID_177 = 13;
    public static final int ID_178 = 18;
    public static final int ID_179 = 1;
    public static final int ID_180 = 26;
    public static final int ID_181 = 32;
    public static final int ID_182 = 17;
    public static final int ID_183 = 18;
    public static final int ID_184 = 7;
    public static final int ID_185 = 9;
    public static final int ID_186 = 5;
    public static final int ID_187 = 15;
    public static final int ID_188 = 4;
    public static final int ID_189 = 110;
    public static final int ID_190 = 65;
    public static final int ID_191 = 91;
    public static final int ID_192 = 62;
    public static final int ID_193 = 1;
    public static final int ID_194 = 13;
    public static final int ID_195 = 109;
    public static final int ID_196 = 10;
    public static final int ID_197 = 24;
    public static final int ID_198 = 19;
    public static final int ID_199 = 0;
    public static final int ID_200 = 105;
    public static final int ID_201 = 23;
    public static final int ID_202 = 40;
    public static final int ID_203 = 67;
    public static final int ID_204 = 0;
    public static final int ID_205 = 10;
    public static final int ID_206 = 28;
    public static final int ID_207 = 73;
    public static final int ID_208 = 58;
    public static final int ID_209 = 10;
    public static final int ID_210 = 63;
    public static final int ID_211 = 1;
    public static final int ID_212 = 32;
    public static final int ID_213 = 7;
    public static final int ID_214 = 4;
    public static final int ID_215 = 14;
    public static final int ID_216 = 4;
    public static final int ID_217 = 2;
    public static final int ID_218 = 8;
    public static final int ID_219 = 9;
    public static final int ID_220 = 0;
    public static final int ID_221 = 19;
    public static final int ID_222 = 9;
    public static final int ID_223 = 89;
    public static final int ID_224 = 20;
    public static final int ID_225 = 119;
    public static final int ID_226 = 16;
    public static final int ID_227 = 6;
    public static final int ID_228 = 56;
    public static final int ID_229 = 0;
    public static final int ID_230 = 104;
    public static final int ID_231 = 3;
    public static final int ID_232 = 1;
    public static final int ID_233 = 4;
    public static final int ID_234 = 4;
    public static final int ID_235 = 31;
    public static final int ID_236 = 19;
    public static final int ID_237 = 2;
    public static final int ID_238 = 7;
    public static final int ID_239 = 3;
    public static final int ID_240 = 68;
    public static final int ID_241 = 5;
    public static final int ID_242 = 4;
    public static final int ID_243 = 6;
    public static final int ID_244 = 18;
    public static final int ID_245 = 98;
    public static final int ID_246 = 14;
    public static final int ID_247 = 81;
    public static final int ID_248 = 6;
    public static final int ID_249 = 85;
    public static final int ID_250 = 50;
    public static final int ID_251 = 10;
    public static final int ID_252 = 7;
    public static final int ID_253 = 6;
    public static final int ID_254 = 8;
    public static final int ID_255 = 52;
    public static final int ID_256 = 116;
    public static final int ID_257 = 2;
    public static final int ID_258 = 54;
    public static final int ID_259 = 3;
    public static final int ID_260 = 15;
    public static final int ID_261 = 5;
    public static final int ID_262 = 69;
    public static final int ID_263 = 2;
    public static final int ID_264 = 1;
    public static final int ID_265 = 10;
    public static final int ID_266 = 66;
    public static final int ID_267 = 0;
    public static final int ID_268 = 64;
    public static final int ID_269 = 77;
    public static final int ID_270 = 0;
    public static final int ID_271 = 98;
    public static final int ID_272 = 18;
    public static final int ID_273 = 54;
    public static final int ID_274 = 40;
    public static final int ID_275 = 21;
    public static final int ID_276 = 12;
    public static final int ID_277 = 65;
    public static final int ID_278 = 4;
    public static final int ID_279 = 16;
    public static final int ID_280 = 88;
    public static final int ID_281 = 0;
    /**
     * ID_281 and ID_282 are adjacent and both 0. The same pattern recurs with ID_425 and ID_426,
     * and with ID_519 and ID_520.
     */
    public static final int ID_282 = 0;
    public static final int ID_283 = 88;
    public static final int ID_284 = 7;
    public static final int ID_285 = 8;
    public static final int ID_286 = 0;
    public static final int ID_287 = 105;
    public static final int ID_288 = 9;
    public static final int ID_289 = 1;
    public static final int ID_290 = 63;
    public static final int ID_291 = 81;
    public static final int ID_292 = 3;
    public static final int ID_293 = 67;
    public static final int ID_294 = 36;
    public static final int ID_295 = 10;
    public static final int ID_296 = 3;
    public static final int ID_297 = 58;
    public static final int ID_298 = 61;
    public static final int ID_299 = 44;
    public static final int ID_300 = 83;
    public static final int ID_301 = 6;
    public static final int ID_302 = 22;
    public static final int ID_303 = 72;
    public static final int ID_304 = 31;
    public static final int ID_305 = 3;
    public static final int ID_306 = 24;
    public static final int ID_307 = 1;
    public static final int ID_308 = 0;
    public static final int ID_309 = 95;
    public static final int ID_310 = 9;
    public static final int ID_311 = 7;
    /**
     * ID_312 is 120. The only values above it are 121, 122 and 123, held by ID_90, ID_134 and
     * ID_327.
     */
    public static final int ID_312 = 120;
    public static final int ID_313 = 29;
    public static final int ID_314 = 69;
    /**
     * ID_315 and ID_316 both hold 54, another adjacent equal pair. ID_273 holds 54 as well.
     */
    public static final int ID_315 = 54;
    public static final int ID_316 = 54;
    public static final int ID_317 = 15;
    public static final int ID_318 = 91;
    public static final int ID_319 = 0;
    public static final int ID_320 = 95;
    public static final int ID_321 = 4;
    public static final int ID_322 = 14;
    public static final int ID_323 = 25;
    public static final int ID_324 = 5;
    public static final int ID_325 = 17;
    public static final int ID_326 = 107;
    /**
     * ID_327 is 123, the largest of all ID_ values, while the smallest is 0. The whole range
     * therefore fits in a Java byte, whose maximum is 127, so narrowing any of these values to
     * byte keeps it unchanged.
     */
    public static final int ID_327 = 123;
    public static final int ID_328 = 3;
    public static final int ID_329 = 9;
    public static final int ID_330 = 114;
    public static final int ID_331 = 103;
    public static final int ID_332 = 42;
    public static final int ID_333 = 48;
    public static final int ID_334 = 52;
    public static final int ID_335 = 65;
    public static final int ID_336 = 53;
    public static final int ID_337 = 15;
    public static final int ID_338 = 0;
    public static final int ID_339 = 3;
    public static final int ID_340 = 1;
    public static final int ID_341 = 17;
    public static final int ID_342 = 65;
    public static final int ID_343 = 8;
    public static final int ID_344 = 56;
    public static final int ID_345 = 1;
    public static final int ID_346 = 20;
    public static final int ID_347 = 2;
    public static final int ID_348 = 0;
    public static final int ID_349 = 14;
    public static final int ID_350 = 15;
    public static final int ID_351 = 3;
    public static final int ID_352 = 8;
    public static final int ID_353 = 14;
    public static final int ID_354 = 1;
    public static final int ID_355 = 6;
    public static final int ID_356 = 87;
    public static final int ID_357 = 5;
    public static final int ID_358 = 1;
    public static final int ID_359 = 13;
    public static final int ID_360 = 6;
    public static final int ID_361 = 97;
    public static final int ID_362 = 55;
    public static final int ID_363 = 2;
    public static final int ID_364 = 49;
    public static final int ID_365 = 7;
    public static final int ID_366 = 100;
    public static final int ID_367 = 8;
    public static final int ID_368 = 13;
    public static final int ID_369 = 79;
    public static final int ID_370 = 39;
    public static final int ID_371 = 3;
    public static final int ID_372 = 2;
    public static final int ID_373 = 3;
    public static final int ID_374 = 47;
    public static final int ID_375 = 5;
    public static final int ID_376 = 13;
    public static final int ID_377 = 117;
    public static final int ID_378 = 96;
    public static final int ID_379 = 0;
    public static final int ID_380 = 11;
    public static final int ID_381 = 19;
    public static final int ID_382 = 5;
    public static final int ID_383 = 46;
    public static final int ID_384 = 1;
    public static final int ID_385 = 4;
    public static final int ID_386 = 39;
    public static final int ID_387 = 11;
    public static final int ID_388 = 8;
    public static final int ID_389 = 71;
    public static final int ID_390 = 1;
    public static final int ID_391 = 18;
    public static final int ID_392 = 76;
    public static final int ID_393 = 12;
    public static final int ID_394 = 7;
    public static final int ID_395 = 13;
    public static final int ID_396 = 9;
    /**
     * ID_396 and ID_397 are adjacent and both 9. Equal neighbours also occur at ID_437/ID_438 with
     * 17 and ID_513/ID_514 with 23.
     */
    public static final int ID_397 = 9;
    public static final int ID_398 = 21;
    public static final int ID_399 = 64;
    public static final int ID_400 = 32;
    public static final int ID_401 = 80;
    public static final int ID_402 = 8;
    public static final int ID_403 = 41;
    public static final int ID_404 = 8;
    public static final int ID_405 = 2;
    public static final int ID_406 = 8;
    public static final int ID_407 = 2;
    public static final int ID_408 = 8;
    public static final int ID_409 = 7;
    public static final int ID_410 = 5;
    public static final int ID_411 = 0;
    public static final int ID_412 = 83;
    public static final int ID_413 = 30;
    public static final int ID_414 = 5;
    public static final int ID_415 = 13;
    public static final int ID_416 = 5;
    public static final int ID_417 = 68;
    public static final int ID_418 = 6;
    public static final int ID_419 = 72;
    public static final int ID_420 = 3;
    public static final int ID_421 = 92;
    public static final int ID_422 = 35;
    public static final int ID_423 = 71;
    public static final int ID_424 = 6;
    public static final int ID_425 = 0;
    public static final int ID_426 = 0;
    public static final int ID_427 = 57;
    public static final int ID_428 = 1;
    public static final int ID_429 = 22;
    public static final int ID_430 = 20;
    public static final int ID_431 = 106;
    public static final int ID_432 = 18;
    public static final int ID_433 = 106;
    public static final int ID_434 = 33;
    public static final int ID_435 = 58;
    public static final int ID_436 = 88;
    public static final int ID_437 = 17;
    public static final int ID_438 = 17;
    public static final int ID_439 = 34;
    public static final int ID_440 = 20;
    public static final int ID_441 = 6;
    public static final int ID_442 = 2;
    public static final int ID_443 = 33;
    public static final int ID_444 = 15;
    public static final int ID_445 = 70;
    public static final int ID_446 = 1;
    public static final int ID_447 = 89;
    public static final int ID_448 = 9;
    public static final int ID_449 = 19;
    public static final int ID_450 = 7;
    public static final int ID_451 = 104;
    public static final int ID_452 = 92;
    public static final int ID_453 = 11;
    public static final int ID_454 = 1;
    public static final int ID_455 = 12;
    public static final int ID_456 = 102;
    public static final int ID_457 = 2;
    public static final int ID_458 = 102;
    public static final int ID_459 = 26;
    public static final int ID_460 = 3;
    public static final int ID_461 = 56;
    public static final int ID_462 = 80;
    public static final int ID_463 = 30;
    public static final int ID_464 = 67;
    public static final int ID_465 = 11;
    public static final int ID_466 = 2;
    public static final int ID_467 = 70;
    public static final int ID_468 = 3;
    public static final int ID_469 = 44;
    public static final int ID_470 = 22;
    public static final int ID_471 = 103;
    public static final int ID_472 = 3;
    public static final int ID_473 = 22;
    public static final int ID_474 = 62;
    public static final int ID_475 = 15;
    public static final int ID_476 = 10;
    public static final int ID_477 = 118;
    public static final int ID_478 = 1;
    public static final int ID_479 = 0;
    public static final int ID_480 = 16;
    public static final int ID_481 = 3;
    public static final int ID_482 = 18;
    public static final int ID_483 = 64;
    public static final int ID_484 = 0;
    public static final int ID_485 = 9;
    public static final int ID_486 = 0;
    public static final int ID_487 = 75;
    public static final int ID_488 = 38;
    public static final int ID_489 = 6;
    public static final int ID_490 = 19;
    public static final int ID_491 = 60;
    public static final int ID_492 = 14;
    public static final int ID_493 = 73;
    public static final int ID_494 = 33;
    public static final int ID_495 = 66;
    public static final int ID_496 = 87;
    public static final int ID_497 = 5;
    public static final int ID_498 = 1;
    public static final int ID_499 = 7;
    public static final int ID_500 = 7;
    public static final int ID_501 = 82;
    public static final int ID_502 = 11;
    public static final int ID_503 = 8;
    public static final int ID_504 = 75;
    public static final int ID_505 = 2;
    public static final int ID_506 = 57;
    public static final int ID_507 = 51;
    public static final int ID_508 = 4;
    public static final int ID_509 = 2;
    public static final int ID_510 = 95;
    public static final int ID_511 = 1;
    public static final int ID_512 = 61;
    public static final int ID_513 = 23;
    public static final int ID_514 = 23;
    public static final int ID_515 = 49;
    public static final int ID_516 = 7;
    public static final int ID_517 = 81;
    public static final int ID_518 = 30;
    public static final int ID_519 = 0;
    public static final int ID_520 = 0;
    public static final int ID_521 = 74;
    public static final int ID_522 = 8;
    public static final int ID_523 = 113;
    public static final int ID_524 = 85;
    public static final int ID_525 = 17;
    public static final int ID_526 = 23;
    public static final int ID_527 = 11;
    public static final int ID_528 = 12;
    public static final int ID_529 = 68;
    public static final int ID_530 = 5;
    public static final int ID_531 = 94;
    public static final int ID_532 = 60;
    public static final int ID_533 = 48;
    public static final int ID_534 = 93;
    public static final int ID_535 = 82;
    public static final int ID_536 = 23;
    public static final int ID_537 = 2;
    public static final int ID_538 = 24;
    public static final int ID_539 = 69;
    public static final int ID_540 = 5;
    public static final int ID_541 = 3;
    public static final int ID_542 = 69;
    public static final int ID_543 = 56;
    public static final int ID_544 = 12;
    public static final int ID_545 = 10;
    public static final int ID_546 = 7;
    /**
     * ID_547 and ID_548 are adjacent and both 6.
     */
    public static final int ID_547 = 6;
    public static final int ID_548 = 6;
    public static final int ID_549 = 25;
    public static final int ID_550 = 87;
    public static final int ID_551 = 16;
    public static final int ID_552 = 20;
    public static final int ID_553 = 111;
    public static final int ID_554 = 4;
    public static final int ID_555 = 55;
    public static final int ID_556 = 0;
    public static final int ID_557 = 34;
    public static final int ID_558 = 100;
    public static final int ID_559 = 31;
    public static final int ID_560 = 8;
    public static final int ID_561 = 6;
    public static final int ID_562 = 43;
    public static final int ID_563 = 67;
    public static final int ID_564 = 91;
    public static final int ID_565 = 82;
    public static final int ID_566 = 86;
    public static final int ID_567 = 22;
    public static final int ID_568 = 18;
    public static final int ID_569 = 16;
    public static final int ID_570 = 1;
    public static final int ID_571 = 111;
    public static final int ID_572 = 105;
    public static final int ID_573 = 4;
    public static final int ID_574 = 31;
    public static final int ID_575 = 3;
    public static final int ID_576 = 4;
    public static final int ID_577 = 0;
    public static final int ID_578 = 84;
    public static final int ID_579 = 37;
    public static final int ID_580 = 11;
    public static final int ID_581 = 96;
    public static final int ID_582 = 3;
    public static final int ID_583 = 11;
    public static final int ID_584 = 24;
    public static final int ID_585 = 99;
    public static final int ID_586 = 14;
    public static final int ID_587 = 64;
    public static final int ID_588 = 106;
    public static final int ID_589 = 42;
    public static final int ID_590 = 10;
    public static final int ID_591 = 66;
    public static final int ID_592 = 26;
    public static final int ID_593 = 45;
    public static final int ID_594 = 5;
    public static final int ID_595 = 35;
    public static final int ID_596 = 66;
    public static final int ID_597 = 72;
    public static final int ID_598 = 75;
    public static final int ID_599 = 74;
    public static final int ID_600 = 1;
    public static final int ID_601 = 2;
    public static final int ID_602 = 83;
    public static final int ID_603 = 60;
    public static final int ID_604 = 2;
    /**
     * ID_605 is the last int constant. The names run from ID_1 to here with no gaps in numbering,
     * 605 in all, and every value lies between 0 and 123.
     */
    public static final int ID_605 = 18;
    // Attribute resource id arrays
    public static final int[] IDS_606 = {2130968657, 2130968664, 2130968665, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969166, 2130969188, 2130969189, 2130969244, 2130969336, 2130969342, 2130969381, 2130969382, 2130969385, 2130969402, 2130969422, 2130969596, 2130969688, 2130969762, 2130969771, 2130969772, 2130970039, 2130970042, 2130970139, 2130970151};
    /**
     * IDS_607 has one entry, 16842931, which is also the first entry of IDS_648. The two are
     * separate array objects, so == between them is false. Compare contents with Arrays.equals
     * instead. Each array field is final only as a reference: its elements can still be
     * overwritten through the field, and such a write would be seen by every reader of that same
     * array.
     */
    public static final int[] IDS_607 = {16842931};
    /**
     * IDS_608 has one entry, 16843071. The same value also appears inside IDS_625, IDS_626,
     * IDS_629 and IDS_630.
     */
    public static final int[] IDS_608 = {16843071};
    /**
     * IDS_609 is empty, so its length is 0. A loop over it runs zero times, and reading index 0
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] IDS_609 = {};
    /**
     * IDS_610 has six entries. Five of them match entries in IDS_606: 2130968657, 2130968664,
     * 2130969336, 2130970042 and 2130970151. The sixth, 2130969085, does not appear in IDS_606.
     */
    public static final int[] IDS_610 = {2130968657, 2130968664, 2130969085, 2130969336, 2130970042, 2130970151};
    /**
     * binding holds two entries, 2130969268 and 2130969403, in ascending order like every other
     * non-empty array here.
     */
    public static final int[] binding = {2130969268, 2130969403};
    /**
     * IDS_612 has eight entries. One comes from the lower range near 16.8 million, then seven from
     * the range above two billion. Since all arrays are sorted ascending, any lower-range values
     * always come before upper-range ones.
     */
    public static final int[] IDS_612 = {16842994, 2130968997, 2130968998, 2130969583, 2130969584, 2130969684, 2130969887, 2130969891};
    /**
     * initialTranslationX has six entries, all in the lower range, and IDS_670 holds exactly the
     * same six in the same order. They remain two distinct objects, so writing to one does not
     * change the other.
     */
    public static final int[] initialTranslationX = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * screenWidth holds two entries. Its second, 16843161, is also the first entry of
     * enterAnimator and the only entry of IDS_671.
     */
    public static final int[] screenWidth = {16842960, 16843161};
    /**
     * enterAnimator has four lower-range entries. The last three, 16843849 to 16843851, are
     * consecutive.
     */
    public static final int[] enterAnimator = {16843161, 16843849, 16843850, 16843851};
    /**
     * IDS_616 has four entries, and its last two, 2130970137 and 2130970138, are consecutive.
     */
    public static final int[] IDS_616 = {16843033, 2130969910, 2130970137, 2130970138};
    /**
     * enterAnimatorSet has four entries. Its first, 16843074, also appears in IDS_673, and the
     * other three, 2130970133 to 2130970135, are consecutive.
     */
    public static final int[] enterAnimatorSet = {16843074, 2130970133, 2130970134, 2130970135};
    /**
     * IDS_618 has seven lower-range entries. It starts with 16842804, the same first entry as
     * completionCallback.
     */
    public static final int[] IDS_618 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * completionCallback has 21 entries, so valid indices run from 0 to 20. Its last four,
     * 2130969314, 2130969323, 2130970080 and 2130970115, are also the last four entries of
     * IDS_674.
     */
    public static final int[] completionCallback = {16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969204, 2130969205, 2130969206, 2130969207, 2130969209, 2130969210, 2130969211, 2130969212, 2130969292, 2130969314, 2130969323, 2130969493, 2130969576, 2130970080, 2130970115};
    /**
     * FACTORY starts with two lower-range entries and then long runs of upper-range values. Values
     * inside a run are not always consecutive, so an index does not map to a value by simple
     * arithmetic. For example, index 2 is 2130968583 and index 14 is 2130968595. Index 15 is
     * 2130968597, however, because 2130968596 is not in this array; that value appears in IDS_651
     * instead.
     */
    public static final int[] FACTORY = {16842839, 16842926, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968619, 2130968623, 2130968624, 2130968625, 2130968626, 2130968646, 2130968974, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968999, 2130969000, 2130969025, 2130969033, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969104, 2130969105, 2130969111, 2130969135, 2130969184, 2130969185, 2130969186, 2130969192, 2130969197, 2130969219, 2130969220, 2130969241, 2130969242, 2130969243, 2130969381, 2130969396, 2130969579, 2130969580, 2130969581, 2130969582, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969714, 2130969715, 2130969716, 2130969761, 2130969763, 2130969789, 2130969792, 2130969793, 2130969794, 2130969870, 2130969871, 2130969873, 2130969874, 2130969901, 2130969902, 2130970047, 2130970091, 2130970093, 2130970094, 2130970095, 2130970097, 2130970098, 2130970099, 2130970100, 2130970108, 2130970109, 2130970153, 2130970154, 2130970155, 2130970156, 2130970210, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243};
    /**
     * IDS_621 has one entry, so only index 0 is valid.
     */
    public static final int[] IDS_621 = {2130968627};
    /**
     * IDS_622 is a single run of ten consecutive values. Index i holds 2130969011 plus i, so index
     * 0 is 2130969011 and index 9 is 2130969020.
     */
    public static final int[] IDS_622 = {2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020};
    /**
     * IDS_623 has three entries: two lower-range values, then 2130968628.
     */
    public static final int[] IDS_623 = {16843173, 16843551, 2130968628};
    /**
     * IDS_624 has four entries. Its last two, 2130969001 and 2130969002, are consecutive.
     */
    public static final int[] IDS_624 = {16843015, 2130968995, 2130969001, 2130969002};
    /**
     * IDS_625 is one of four long arrays, with IDS_626, IDS_629 and IDS_630, that share most of
     * their entries and their first value, 16842948, yet differ in a few places. For example,
     * IDS_625 contains 2130969118, which IDS_629 lacks. Because each array is read by position,
     * the arrays cannot be swapped for one another.
     */
    public static final int[] IDS_625 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968692, 2130968693, 2130968694, 2130969021, 2130969117, 2130969118, 2130969203, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969334, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969563, 2130969569, 2130969673, 2130969674, 2130969723, 2130969753, 2130969755, 2130969782, 2130969783, 2130969784, 2130970172, 2130970174, 2130970176, 2130970217};
    /**
     * IDS_626 has lower-range values that the other long arrays lack, 16842965 through 16842969,
     * and it also contains 2130969114, the only entry of IDS_684.
     */
    public static final int[] IDS_626 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968692, 2130968693, 2130968694, 2130969021, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969114, 2130969117, 2130969118, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969334, 2130969496, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969563, 2130969564, 2130969569};
    /**
     * IDS_627 is four consecutive values, 2130969825 to 2130969828, so index i holds 2130969825
     * plus i.
     */
    public static final int[] IDS_627 = {2130969825, 2130969826, 2130969827, 2130969828};
    /**
     * IDS_628 has two entries that are not consecutive.
     */
    public static final int[] IDS_628 = {2130969120, 2130969754};
    /**
     * IDS_629 differs from IDS_625 in both directions. It lacks 2130969508 to 2130969510, which
     * IDS_625 has, and it contains 2130969675, which IDS_625 lacks. As a result, entries after the
     * first difference sit at different indices in the two arrays.
     */
    public static final int[] IDS_629 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968692, 2130968693, 2130968694, 2130969021, 2130969117, 2130969203, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969334, 2130969505, 2130969506, 2130969507, 2130969511, 2130969515, 2130969516, 2130969517, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969534, 2130969539, 2130969540, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969563, 2130969569, 2130969673, 2130969674, 2130969675, 2130969723, 2130969753, 2130969755, 2130969782, 2130969783, 2130969784, 2130970172, 2130970174, 2130970176, 2130970217};
    /**
     * IDS_630 adds 16843189 and 16843190, which IDS_625 lacks. It also lacks 2130969523 and
     * 2130969546, which IDS_625 has, so the two arrays diverge at several points.
     */
    public static final int[] IDS_630 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968692, 2130968693, 2130968694, 2130969021, 2130969113, 2130969117, 2130969118, 2130969182, 2130969203, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969334, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969547, 2130969548, 2130969549, 2130969550, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969563, 2130969569, 2130969673, 2130969674, 2130969723, 2130969753, 2130969755, 2130969784, 2130970174, 2130970176};
    /**
     * IDS_631 has 11 entries. Six of them, 2130969160 to 2130969165, are consecutive, then
     * 2130969166 is skipped before 2130969167 to 2130969169.
     */
    public static final int[] IDS_631 = {2130968644, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969169, 2130969650};
    /**
     * IDS_632 has eight entries, all from the upper range.
     */
    public static final int[] IDS_632 = {2130968641, 2130968642, 2130968691, 2130969090, 2130969208, 2130969328, 2130969900, 2130970129};
    /**
     * IDS_633 is seven consecutive values. Index i holds 2130969315 plus i, so index 6 is
     * 2130969321.
     */
    public static final int[] IDS_633 = {2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321};
    /**
     * IDS_634 has ten entries: five lower-range values followed by five upper-range values.
     */
    public static final int[] IDS_634 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969313, 2130969322, 2130969323, 2130969324, 2130970180};
    /**
     * IDS_635 has twelve entries, all in the lower range. It ends with the consecutive run
     * 16844048 to 16844051.
     */
    public static final int[] IDS_635 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * IDS_636 has two entries. Its first, 16843173, is also the first entry of IDS_623.
     */
    public static final int[] IDS_636 = {16843173, 16844052};
    /**
     * IDS_637 has 14 entries, including the consecutive run 2130969397 to 2130969400.
     */
    public static final int[] IDS_637 = {2130968630, 2130968969, 2130968989, 2130969134, 2130969154, 2130969397, 2130969398, 2130969399, 2130969400, 2130969708, 2130969852, 2130969854, 2130969862, 2130970219};
    /**
     * IDS_638 has 19 entries. The first ten, 16843551 to 16843560, are consecutive and are
     * followed by 16843770 and 16843840.
     */
    public static final int[] IDS_638 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969159, 2130969326, 2130969673, 2130969675, 2130970172, 2130970174, 2130970176};
    /**
     * IDS_639 and IDS_644 both have 21 entries and share their first 16, but their last five are
     * offset by one. IDS_639 ends with 2130970221 to 2130970225, while IDS_644 ends with
     * 2130970220 to 2130970224. Index 16 therefore reads 2130970221 here but 2130970220 there.
     */
    public static final int[] IDS_639 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969159, 2130969326, 2130969673, 2130969675, 2130970174, 2130970176, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225};
    /**
     * IDS_640 is empty, as are IDS_641 and IDS_642 below, so any indexed read throws
     * ArrayIndexOutOfBoundsException. Each empty field still names its own object, so comparing
     * two of them with == is false.
     */
    public static final int[] IDS_640 = {};
    public static final int[] IDS_641 = {};
    public static final int[] IDS_642 = {};
    /**
     * IDS_643 has twelve entries, all upper range. They include the consecutive run 2130969725 to
     * 2130969728.
     */
    public static final int[] IDS_643 = {2130969159, 2130969203, 2130969326, 2130969459, 2130969675, 2130969723, 2130969725, 2130969726, 2130969727, 2130969728, 2130969894, 2130970174};
    /**
     * IDS_644 is the counterpart of IDS_639 with the tail shifted down by one. Editing either
     * array does not change the other.
     */
    public static final int[] IDS_644 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969159, 2130969326, 2130969673, 2130969675, 2130970174, 2130970176, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224};
    /**
     * IDS_645 has 13 entries, all upper range. It holds 2130969697 and 2130969698, the two values
     * that fall in the gap between the two entries of IDS_656.
     */
    public static final int[] IDS_645 = {2130969326, 2130969675, 2130969676, 2130969677, 2130969695, 2130969697, 2130969698, 2130970177, 2130970178, 2130970179, 2130970214, 2130970215, 2130970216};
    /**
     * IDS_646 starts like the long arrays above but ends with 2130969641, 2130969647, 2130969652
     * and 2130969655, values that IDS_625 does not contain.
     */
    public static final int[] IDS_646 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968692, 2130968693, 2130968694, 2130969021, 2130969117, 2130969118, 2130969334, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969563, 2130969569, 2130969641, 2130969647, 2130969652, 2130969655};
    /**
     * IDS_647 has nine entries: five lower-range values, then four upper-range values.
     */
    public static final int[] IDS_647 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969189, 2130969195, 2130969648, 2130969883};
    /**
     * IDS_648 has four lower-range entries. Its first, 16842931, is the only entry of IDS_607.
     */
    public static final int[] IDS_648 = {16842931, 16842996, 16842997, 16843137};
    /**
     * IDS_649 holds two consecutive lower-range values, 16843436 and 16843437.
     */
    public static final int[] IDS_649 = {16843436, 16843437};
    /**
     * IDS_650 has six lower-range entries. Five of them also occur in IDS_651, but 16843232 does
     * not, because IDS_651 skips from 16843231 to 16843233.
     */
    public static final int[] IDS_650 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * IDS_651 has 23 entries: 13 from the lower range followed by 10 from the upper range. It is
     * the array that holds 2130968596, the value missing from FACTORY.
     */
    public static final int[] IDS_651 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968596, 2130968616, 2130968618, 2130968629, 2130969121, 2130969391, 2130969392, 2130969694, 2130969882, 2130970157};
    /**
     * IDS_652 has nine entries. Six of them, 16843052 to 16843057, are consecutive.
     */
    public static final int[] IDS_652 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969764, 2130970037};
    /**
     * IDS_653 is six consecutive values. Index i holds 2130969656 plus i.
     */
    public static final int[] IDS_653 = {2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661};
    /**
     * IDS_654 has ten upper-range entries. It ends with the run 2130969782 to 2130969784 and then
     * 2130970174.
     */
    public static final int[] IDS_654 = {2130968632, 2130968633, 2130969203, 2130969672, 2130969674, 2130969723, 2130969782, 2130969783, 2130969784, 2130970174};
    /**
     * IDS_655 is eight consecutive values. Index i holds 2130969663 plus i, so index 7 is
     * 2130969670.
     */
    public static final int[] IDS_655 = {2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670};
    /**
     * IDS_656 has two entries three apart, 2130969696 and 2130969699. They are not a run.
     */
    public static final int[] IDS_656 = {2130969696, 2130969699};
    /**
     * IDS_657 has 25 entries: nine lower-range values, then 16 upper-range values, including the
     * run 2130970103 to 2130970107.
     */
    public static final int[] IDS_657 = {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968971, 2130968972, 2130969863, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970116, 2130970117, 2130970118, 2130970119, 2130970123, 2130970124, 2130970125, 2130970126};
    /**
     * IDS_658 has six upper-range entries.
     */
    public static final int[] IDS_658 = {2130968637, 2130969155, 2130969496, 2130969662, 2130969673, 2130969885};
    /**
     * IDS_659 has two entries. Its second, 2130969497, also appears in IDS_678.
     */
    public static final int[] IDS_659 = {2130969176, 2130969497};
    /**
     * IDS_660 is three consecutive values, 2130970077 to 2130970079.
     */
    public static final int[] IDS_660 = {2130970077, 2130970078, 2130970079};
    /**
     * IDS_661 has two entries, far apart in value.
     */
    public static final int[] IDS_661 = {2130969075, 2130970075};
    /**
     * IDS_662 has 19 entries, including the runs 2130969904 to 2130969908 and 2130970158 to
     * 2130970160.
     */
    public static final int[] IDS_662 = {2130968645, 2130969200, 2130969201, 2130969202, 2130969574, 2130969637, 2130969646, 2130969678, 2130969690, 2130969701, 2130969851, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130970158, 2130970159, 2130970160};
    /**
     * IDS_663 has three entries. Its first, 16843126, is also the second entry of IDS_668.
     */
    public static final int[] IDS_663 = {16843126, 16843465, 2130969707};
    /**
     * IDS_664 has one entry, so only index 0 is valid.
     */
    public static final int[] IDS_664 = {2130969978};
    /**
     * IDS_665 has five entries: two lower-range values and three upper-range values.
     */
    public static final int[] IDS_665 = {16842972, 16843551, 2130969539, 2130969673, 2130970217};
    /**
     * IDS_666 has two upper-range entries that are not consecutive.
     */
    public static final int[] IDS_666 = {2130969709, 2130969712};
    /**
     * IDS_667 has 17 entries: four lower-range values and 13 upper-range values.
     */
    public static final int[] IDS_667 = {16842970, 16843039, 16843296, 16843364, 2130969078, 2130969112, 2130969178, 2130969332, 2130969393, 2130969495, 2130969785, 2130969786, 2130969868, 2130969869, 2130970038, 2130970043, 2130970218};
    /**
     * IDS_668 has five entries, ending with 2130969762.
     */
    public static final int[] IDS_668 = {16842930, 16843126, 16843131, 16843362, 2130969762};
    /**
     * IDS_669 has two entries. Its second, 2130969119, is also the first entry of IDS_679.
     */
    public static final int[] IDS_669 = {16842960, 2130969119};
    /**
     * IDS_670 matches initialTranslationX entry for entry but is a separate object.
     */
    public static final int[] IDS_670 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * IDS_671 has one entry, 16843161, the same value that ends screenWidth and starts
     * enterAnimator.
     */
    public static final int[] IDS_671 = {16843161};
    /**
     * IDS_672 has one entry, so only index 0 is valid.
     */
    public static final int[] IDS_672 = {2130969179};
    /**
     * IDS_673 has 14 entries. It starts with three lower-range values, the last of which,
     * 16843074, is the first entry of enterAnimatorSet.
     */
    public static final int[] IDS_673 = {16843044, 16843045, 16843074, 2130969886, 2130969903, 2130970045, 2130970046, 2130970048, 2130970130, 2130970131, 2130970132, 2130970169, 2130970170, 2130970171};
    /**
     * IDS_674 has 16 entries: 12 lower-range values followed by the same four upper-range values
     * that end completionCallback.
     */
    public static final int[] IDS_674 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969314, 2130969323, 2130970080, 2130970115};
    /**
     * IDS_675 has 14 entries. Of its lower-range values, it shares 16842901 to 16842903, 16843105
     * to 16843108 and 16843692 with IDS_674.
     */
    public static final int[] IDS_675 = {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968971, 2130968972, 2130970113, 2130970116, 2130970117};
    /**
     * IDS_676 has 30 entries, so valid indices run from 0 to 29. It shares the run 2130969122 to
     * 2130969127 with IDS_606.
     */
    public static final int[] IDS_676 = {16842927, 16843072, 2130968996, 2130969086, 2130969087, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969596, 2130969597, 2130969639, 2130969649, 2130969686, 2130969687, 2130969762, 2130970039, 2130970040, 2130970041, 2130970139, 2130970142, 2130970143, 2130970144, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149};
    /**
     * IDS_677 has twelve entries. Eleven are lower-range, from 16843552 to 16843840, followed by
     * 2130970172.
     */
    public static final int[] IDS_677 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970172};
    /**
     * IDS_678 has eleven entries: one lower-range value, 16842960, then ten upper-range values.
     */
    public static final int[] IDS_678 = {16842960, 2130968654, 2130969115, 2130969116, 2130969239, 2130969497, 2130969671, 2130969723, 2130969970, 2130970173, 2130970175};
    /**
     * IDS_679 has five entries. The last four, 2130969830 to 2130969833, are consecutive.
     */
    public static final int[] IDS_679 = {2130969119, 2130969830, 2130969831, 2130969832, 2130969833};
    /**
     * IDS_680 has five entries, with two lower-range values first.
     */
    public static final int[] IDS_680 = {16842752, 16842970, 2130969710, 2130969711, 2130970127};
    /**
     * IDS_681 has three entries. The last two, 2130968666 and 2130968667, are consecutive.
     */
    public static final int[] IDS_681 = {16842964, 2130968666, 2130968667};
    /**
     * IDS_682 has three lower-range entries. Its second, 16842994, is also the first entry of
     * IDS_612.
     */
    public static final int[] IDS_682 = {16842960, 16842994, 16842995};
    /**
     * IDS_683 has 15 entries. Five of them also appear in IDS_678: 16842960, 2130969239,
     * 2130969671, 2130969723 and 2130970173.
     */
    public static final int[] IDS_683 = {16842960, 2130968580, 2130968581, 2130969074, 2130969239, 2130969394, 2130969395, 2130969671, 2130969675, 2130969700, 2130969723, 2130969875, 2130970173, 2130970200, 2130970213};
    /**
     * IDS_684 has one entry, 2130969114, which also appears inside IDS_626.
     */
    public static final int[] IDS_684 = {2130969114};
}

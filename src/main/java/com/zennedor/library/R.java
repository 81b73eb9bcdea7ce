package com.zennedor.library;

public final class R {
  private R() {}

  public static final class anim {
    public static final int activity_ani_enter = 0x7f01000c;

    public static final int activity_ani_exist = 0x7f01000d;

    public static final int anim_marquee_in = 0x7f01000e;

    public static final int anim_marquee_out = 0x7f01000f;

    public static final int push_bottom_in = 0x7f010040;

    public static final int push_bottom_out = 0x7f010041;

    public static final int push_ios_in = 0x7f010042;

    public static final int push_ios_out = 0x7f010043;

    public static final int update_app_window_in = 0x7f010068;

    public static final int update_app_window_out = 0x7f010069;

    private anim() {}
  }

  public static final class attr {
    public static final int direction = 0x7f04018c;

    public static final int gridColums = 0x7f040220;

    public static final int isNest = 0x7f040260;

    public static final int progress_current = 0x7f0403ff;

    public static final int progress_max = 0x7f040400;

    public static final int progress_reached_bar_height = 0x7f040401;

    public static final int progress_reached_color = 0x7f040402;

    public static final int progress_text_color = 0x7f040403;

    public static final int progress_text_offset = 0x7f040404;

    public static final int progress_text_size = 0x7f040405;

    public static final int progress_text_visibility = 0x7f040406;

    public static final int progress_unreached_bar_height = 0x7f040407;

    public static final int progress_unreached_color = 0x7f040408;

    public static final int titleBarBackground = 0x7f04072d;

    public static final int titleBarLeftImage = 0x7f04072e;

    public static final int titleBarLeftVisible = 0x7f04072f;

    public static final int titleBarRightColor = 0x7f040730;

    public static final int titleBarRightImage = 0x7f040731;

    public static final int titleBarRightTxt = 0x7f040732;

    public static final int titleBarRightVisible = 0x7f040733;

    public static final int titleBarRightVisible2 = 0x7f040734;

    public static final int titleBarTitle = 0x7f040735;

    public static final int titleBarTitleColor = 0x7f040736;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f06022e;

    public static final int black_33 = 0x7f06022f;

    public static final int black_66 = 0x7f060230;

    public static final int black_99 = 0x7f060231;

    public static final int gray_cc = 0x7f060296;

    public static final int gray_f3 = 0x7f060297;

    public static final int gray_f4 = 0x7f060298;

    public static final int gray_f7 = 0x7f060299;

    public static final int gray_f8 = 0x7f06029a;

    public static final int purple_200 = 0x7f0604b5;

    public static final int purple_500 = 0x7f0604b6;

    public static final int purple_700 = 0x7f0604b7;

    public static final int split = 0x7f060520;

    public static final int teal_200 = 0x7f060529;

    public static final int teal_700 = 0x7f06052a;

    public static final int white = 0x7f06054f;

    public static final int bgColor = 0x7f06022d;

    public static final int theme = 0x7f06052e;

    private color() {}
  }

  public static final class dimen {
    public static final int dp_1 = 0x7f07009e;

    public static final int dp_10 = 0x7f07009f;

    public static final int dp_100 = 0x7f0700a0;

    public static final int dp_101 = 0x7f0700a1;

    public static final int dp_102 = 0x7f0700a2;

    public static final int dp_103 = 0x7f0700a3;

    public static final int dp_104 = 0x7f0700a4;

    public static final int dp_105 = 0x7f0700a5;

    public static final int dp_106 = 0x7f0700a6;

    public static final int dp_107 = 0x7f0700a7;

    public static final int dp_108 = 0x7f0700a8;

    public static final int dp_109 = 0x7f0700a9;

    public static final int dp_11 = 0x7f0700aa;

    public static final int dp_110 = 0x7f0700ab;

    public static final int dp_111 = 0x7f0700ac;

    public static final int dp_112 = 0x7f0700ad;

    public static final int dp_113 = 0x7f0700ae;

    public static final int dp_114 = 0x7f0700af;

    public static final int dp_115 = 0x7f0700b0;

    public static final int dp_116 = 0x7f0700b1;

    public static final int dp_117 = 0x7f0700b2;

    public static final int dp_118 = 0x7f0700b3;

    public static final int dp_119 = 0x7f0700b4;

    public static final int dp_12 = 0x7f0700b5;

    public static final int dp_120 = 0x7f0700b6;

    public static final int dp_121 = 0x7f0700b7;

    public static final int dp_122 = 0x7f0700b8;

    public static final int dp_123 = 0x7f0700b9;

    public static final int dp_124 = 0x7f0700ba;

    public static final int dp_125 = 0x7f0700bb;

    public static final int dp_126 = 0x7f0700bc;

    public static final int dp_127 = 0x7f0700bd;

    public static final int dp_128 = 0x7f0700be;

    public static final int dp_129 = 0x7f0700bf;

    public static final int dp_13 = 0x7f0700c0;

    public static final int dp_130 = 0x7f0700c1;

    public static final int dp_131 = 0x7f0700c2;

    public static final int dp_132 = 0x7f0700c3;

    public static final int dp_133 = 0x7f0700c4;

    public static final int dp_134 = 0x7f0700c5;

    public static final int dp_135 = 0x7f0700c6;

    public static final int dp_136 = 0x7f0700c7;

    public static final int dp_137 = 0x7f0700c8;

    public static final int dp_138 = 0x7f0700c9;

    public static final int dp_139 = 0x7f0700ca;

    public static final int dp_14 = 0x7f0700cb;

    public static final int dp_140 = 0x7f0700cc;

    public static final int dp_141 = 0x7f0700cd;

    public static final int dp_142 = 0x7f0700ce;

    public static final int dp_143 = 0x7f0700cf;

    public static final int dp_144 = 0x7f0700d0;

    public static final int dp_145 = 0x7f0700d1;

    public static final int dp_146 = 0x7f0700d2;

    public static final int dp_147 = 0x7f0700d3;

    public static final int dp_148 = 0x7f0700d4;

    public static final int dp_149 = 0x7f0700d5;

    public static final int dp_15 = 0x7f0700d6;

    public static final int dp_150 = 0x7f0700d7;

    public static final int dp_151 = 0x7f0700d8;

    public static final int dp_152 = 0x7f0700d9;

    public static final int dp_153 = 0x7f0700da;

    public static final int dp_154 = 0x7f0700db;

    public static final int dp_155 = 0x7f0700dc;

    public static final int dp_156 = 0x7f0700dd;

    public static final int dp_157 = 0x7f0700de;

    public static final int dp_158 = 0x7f0700df;

    public static final int dp_159 = 0x7f0700e0;

    public static final int dp_16 = 0x7f0700e1;

    public static final int dp_160 = 0x7f0700e2;

    public static final int dp_161 = 0x7f0700e3;

    public static final int dp_162 = 0x7f0700e4;

    public static final int dp_163 = 0x7f0700e5;

    public static final int dp_164 = 0x7f0700e6;

    public static final int dp_165 = 0x7f0700e7;

    public static final int dp_166 = 0x7f0700e8;

    public static final int dp_167 = 0x7f0700e9;

    public static final int dp_168 = 0x7f0700ea;

    public static final int dp_169 = 0x7f0700eb;

    public static final int dp_17 = 0x7f0700ec;

    public static final int dp_170 = 0x7f0700ed;

    public static final int dp_171 = 0x7f0700ee;

    public static final int dp_172 = 0x7f0700ef;

    public static final int dp_173 = 0x7f0700f0;

    public static final int dp_174 = 0x7f0700f1;

    public static final int dp_175 = 0x7f0700f2;

    public static final int dp_176 = 0x7f0700f3;

    public static final int dp_177 = 0x7f0700f4;

    public static final int dp_178 = 0x7f0700f5;

    public static final int dp_179 = 0x7f0700f6;

    public static final int dp_18 = 0x7f0700f7;

    public static final int dp_180 = 0x7f0700f8;

    public static final int dp_181 = 0x7f0700f9;

    public static final int dp_182 = 0x7f0700fa;

    public static final int dp_183 = 0x7f0700fb;

    public static final int dp_184 = 0x7f0700fc;

    public static final int dp_185 = 0x7f0700fd;

    public static final int dp_186 = 0x7f0700fe;

    public static final int dp_187 = 0x7f0700ff;

    public static final int dp_188 = 0x7f070100;

    public static final int dp_189 = 0x7f070101;

    public static final int dp_19 = 0x7f070102;

    public static final int dp_190 = 0x7f070103;

    public static final int dp_191 = 0x7f070104;

    public static final int dp_192 = 0x7f070105;

    public static final int dp_193 = 0x7f070106;

    public static final int dp_194 = 0x7f070107;

    public static final int dp_195 = 0x7f070108;

    public static final int dp_196 = 0x7f070109;

    public static final int dp_197 = 0x7f07010a;

    public static final int dp_198 = 0x7f07010b;

    public static final int dp_199 = 0x7f07010c;

    public static final int dp_2 = 0x7f07010d;

    public static final int dp_20 = 0x7f07010e;

    public static final int dp_200 = 0x7f07010f;

    public static final int dp_201 = 0x7f070110;

    public static final int dp_202 = 0x7f070111;

    public static final int dp_203 = 0x7f070112;

    public static final int dp_204 = 0x7f070113;

    public static final int dp_205 = 0x7f070114;

    public static final int dp_206 = 0x7f070115;

    public static final int dp_207 = 0x7f070116;

    public static final int dp_208 = 0x7f070117;

    public static final int dp_209 = 0x7f070118;

    public static final int dp_21 = 0x7f070119;

    public static final int dp_210 = 0x7f07011a;

    public static final int dp_211 = 0x7f07011b;

    public static final int dp_212 = 0x7f07011c;

    public static final int dp_213 = 0x7f07011d;

    public static final int dp_214 = 0x7f07011e;

    public static final int dp_215 = 0x7f07011f;

    public static final int dp_216 = 0x7f070120;

    public static final int dp_217 = 0x7f070121;

    public static final int dp_218 = 0x7f070122;

    public static final int dp_219 = 0x7f070123;

    public static final int dp_22 = 0x7f070124;

    public static final int dp_220 = 0x7f070125;

    public static final int dp_221 = 0x7f070126;

    public static final int dp_222 = 0x7f070127;

    public static final int dp_223 = 0x7f070128;

    public static final int dp_224 = 0x7f070129;

    public static final int dp_225 = 0x7f07012a;

    public static final int dp_226 = 0x7f07012b;

    public static final int dp_227 = 0x7f07012c;

    public static final int dp_228 = 0x7f07012d;

    public static final int dp_229 = 0x7f07012e;

    public static final int dp_23 = 0x7f07012f;

    public static final int dp_230 = 0x7f070130;

    public static final int dp_231 = 0x7f070131;

    public static final int dp_232 = 0x7f070132;

    public static final int dp_233 = 0x7f070133;

    public static final int dp_234 = 0x7f070134;

    public static final int dp_235 = 0x7f070135;

    public static final int dp_236 = 0x7f070136;

    public static final int dp_237 = 0x7f070137;

    public static final int dp_238 = 0x7f070138;

    public static final int dp_239 = 0x7f070139;

    public static final int dp_24 = 0x7f07013a;

    public static final int dp_240 = 0x7f07013b;

    public static final int dp_241 = 0x7f07013c;

    public static final int dp_242 = 0x7f07013d;

    public static final int dp_243 = 0x7f07013e;

    public static final int dp_244 = 0x7f07013f;

    public static final int dp_245 = 0x7f070140;

    public static final int dp_246 = 0x7f070141;

    public static final int dp_247 = 0x7f070142;

    public static final int dp_248 = 0x7f070143;

    public static final int dp_249 = 0x7f070144;

    public static final int dp_25 = 0x7f070145;

    public static final int dp_250 = 0x7f070146;

    public static final int dp_251 = 0x7f070147;

    public static final int dp_252 = 0x7f070148;

    public static final int dp_253 = 0x7f070149;

    public static final int dp_254 = 0x7f07014a;

    public static final int dp_255 = 0x7f07014b;

    public static final int dp_256 = 0x7f07014c;

    public static final int dp_257 = 0x7f07014d;

    public static final int dp_258 = 0x7f07014e;

    public static final int dp_259 = 0x7f07014f;

    public static final int dp_26 = 0x7f070150;

    public static final int dp_260 = 0x7f070151;

    public static final int dp_261 = 0x7f070152;

    public static final int dp_262 = 0x7f070153;

    public static final int dp_263 = 0x7f070154;

    public static final int dp_264 = 0x7f070155;

    public static final int dp_265 = 0x7f070156;

    public static final int dp_266 = 0x7f070157;

    public static final int dp_267 = 0x7f070158;

    public static final int dp_268 = 0x7f070159;

    public static final int dp_269 = 0x7f07015a;

    public static final int dp_27 = 0x7f07015b;

    public static final int dp_270 = 0x7f07015c;

    public static final int dp_271 = 0x7f07015d;

    public static final int dp_272 = 0x7f07015e;

    public static final int dp_273 = 0x7f07015f;

    public static final int dp_274 = 0x7f070160;

    public static final int dp_275 = 0x7f070161;

    public static final int dp_276 = 0x7f070162;

    public static final int dp_277 = 0x7f070163;

    public static final int dp_278 = 0x7f070164;

    public static final int dp_279 = 0x7f070165;

    public static final int dp_28 = 0x7f070166;

    public static final int dp_280 = 0x7f070167;

    public static final int dp_281 = 0x7f070168;

    public static final int dp_282 = 0x7f070169;

    public static final int dp_283 = 0x7f07016a;

    public static final int dp_284 = 0x7f07016b;

    public static final int dp_285 = 0x7f07016c;

    public static final int dp_286 = 0x7f07016d;

    public static final int dp_287 = 0x7f07016e;

    public static final int dp_288 = 0x7f07016f;

    public static final int dp_289 = 0x7f070170;

    public static final int dp_29 = 0x7f070171;

    public static final int dp_290 = 0x7f070172;

    public static final int dp_291 = 0x7f070173;

    public static final int dp_292 = 0x7f070174;

    public static final int dp_293 = 0x7f070175;

    public static final int dp_294 = 0x7f070176;

    public static final int dp_295 = 0x7f070177;

    public static final int dp_296 = 0x7f070178;

    public static final int dp_297 = 0x7f070179;

    public static final int dp_298 = 0x7f07017a;

    public static final int dp_299 = 0x7f07017b;

    public static final int dp_3 = 0x7f07017c;

    public static final int dp_30 = 0x7f07017d;

    public static final int dp_300 = 0x7f07017e;

    public static final int dp_301 = 0x7f07017f;

    public static final int dp_302 = 0x7f070180;

    public static final int dp_303 = 0x7f070181;

    public static final int dp_304 = 0x7f070182;

    public static final int dp_305 = 0x7f070183;

    public static final int dp_306 = 0x7f070184;

    public static final int dp_307 = 0x7f070185;

    public static final int dp_308 = 0x7f070186;

    public static final int dp_309 = 0x7f070187;

    public static final int dp_31 = 0x7f070188;

    public static final int dp_310 = 0x7f070189;

    public static final int dp_311 = 0x7f07018a;

    public static final int dp_312 = 0x7f07018b;

    public static final int dp_313 = 0x7f07018c;

    public static final int dp_314 = 0x7f07018d;

    public static final int dp_315 = 0x7f07018e;

    public static final int dp_316 = 0x7f07018f;

    public static final int dp_317 = 0x7f070190;

    public static final int dp_318 = 0x7f070191;

    public static final int dp_319 = 0x7f070192;

    public static final int dp_32 = 0x7f070193;

    public static final int dp_320 = 0x7f070194;

    public static final int dp_321 = 0x7f070195;

    public static final int dp_322 = 0x7f070196;

    public static final int dp_323 = 0x7f070197;

    public static final int dp_324 = 0x7f070198;

    public static final int dp_325 = 0x7f070199;

    public static final int dp_326 = 0x7f07019a;

    public static final int dp_327 = 0x7f07019b;

    public static final int dp_328 = 0x7f07019c;

    public static final int dp_329 = 0x7f07019d;

    public static final int dp_33 = 0x7f07019e;

    public static final int dp_330 = 0x7f07019f;

    public static final int dp_331 = 0x7f0701a0;

    public static final int dp_332 = 0x7f0701a1;

    public static final int dp_333 = 0x7f0701a2;

    public static final int dp_334 = 0x7f0701a3;

    public static final int dp_335 = 0x7f0701a4;

    public static final int dp_336 = 0x7f0701a5;

    public static final int dp_337 = 0x7f0701a6;

    public static final int dp_338 = 0x7f0701a7;

    public static final int dp_339 = 0x7f0701a8;

    public static final int dp_34 = 0x7f0701a9;

    public static final int dp_340 = 0x7f0701aa;

    public static final int dp_341 = 0x7f0701ab;

    public static final int dp_342 = 0x7f0701ac;

    public static final int dp_343 = 0x7f0701ad;

    public static final int dp_344 = 0x7f0701ae;

    public static final int dp_345 = 0x7f0701af;

    public static final int dp_346 = 0x7f0701b0;

    public static final int dp_347 = 0x7f0701b1;

    public static final int dp_348 = 0x7f0701b2;

    public static final int dp_349 = 0x7f0701b3;

    public static final int dp_35 = 0x7f0701b4;

    public static final int dp_350 = 0x7f0701b5;

    public static final int dp_351 = 0x7f0701b6;

    public static final int dp_352 = 0x7f0701b7;

    public static final int dp_353 = 0x7f0701b8;

    public static final int dp_354 = 0x7f0701b9;

    public static final int dp_355 = 0x7f0701ba;

    public static final int dp_356 = 0x7f0701bb;

    public static final int dp_357 = 0x7f0701bc;

    public static final int dp_358 = 0x7f0701bd;

    public static final int dp_359 = 0x7f0701be;

    public static final int dp_36 = 0x7f0701bf;

    public static final int dp_360 = 0x7f0701c0;

    public static final int dp_361 = 0x7f0701c1;

    public static final int dp_362 = 0x7f0701c2;

    public static final int dp_363 = 0x7f0701c3;

    public static final int dp_364 = 0x7f0701c4;

    public static final int dp_365 = 0x7f0701c5;

    public static final int dp_366 = 0x7f0701c6;

    public static final int dp_367 = 0x7f0701c7;

    public static final int dp_368 = 0x7f0701c8;

    public static final int dp_369 = 0x7f0701c9;

    public static final int dp_37 = 0x7f0701ca;

    public static final int dp_370 = 0x7f0701cb;

    public static final int dp_371 = 0x7f0701cc;

    public static final int dp_372 = 0x7f0701cd;

    public static final int dp_373 = 0x7f0701ce;

    public static final int dp_374 = 0x7f0701cf;

    public static final int dp_375 = 0x7f0701d0;

    public static final int dp_376 = 0x7f0701d1;

    public static final int dp_377 = 0x7f0701d2;

    public static final int dp_378 = 0x7f0701d3;

    public static final int dp_379 = 0x7f0701d4;

    public static final int dp_38 = 0x7f0701d5;

    public static final int dp_380 = 0x7f0701d6;

    public static final int dp_381 = 0x7f0701d7;

    public static final int dp_382 = 0x7f0701d8;

    public static final int dp_383 = 0x7f0701d9;

    public static final int dp_384 = 0x7f0701da;

    public static final int dp_385 = 0x7f0701db;

    public static final int dp_386 = 0x7f0701dc;

    public static final int dp_387 = 0x7f0701dd;

    public static final int dp_388 = 0x7f0701de;

    public static final int dp_389 = 0x7f0701df;

    public static final int dp_39 = 0x7f0701e0;

    public static final int dp_390 = 0x7f0701e1;

    public static final int dp_391 = 0x7f0701e2;

    public static final int dp_392 = 0x7f0701e3;

    public static final int dp_393 = 0x7f0701e4;

    public static final int dp_394 = 0x7f0701e5;

    public static final int dp_395 = 0x7f0701e6;

    public static final int dp_396 = 0x7f0701e7;

    public static final int dp_397 = 0x7f0701e8;

    public static final int dp_398 = 0x7f0701e9;

    public static final int dp_399 = 0x7f0701ea;

    public static final int dp_4 = 0x7f0701eb;

    public static final int dp_40 = 0x7f0701ec;

    public static final int dp_400 = 0x7f0701ed;

    public static final int dp_401 = 0x7f0701ee;

    public static final int dp_402 = 0x7f0701ef;

    public static final int dp_403 = 0x7f0701f0;

    public static final int dp_404 = 0x7f0701f1;

    public static final int dp_405 = 0x7f0701f2;

    public static final int dp_406 = 0x7f0701f3;

    public static final int dp_407 = 0x7f0701f4;

    public static final int dp_408 = 0x7f0701f5;

    public static final int dp_409 = 0x7f0701f6;

    public static final int dp_41 = 0x7f0701f7;

    public static final int dp_410 = 0x7f0701f8;

    public static final int dp_411 = 0x7f0701f9;

    public static final int dp_412 = 0x7f0701fa;

    public static final int dp_413 = 0x7f0701fb;

    public static final int dp_414 = 0x7f0701fc;

    public static final int dp_415 = 0x7f0701fd;

    public static final int dp_416 = 0x7f0701fe;

    public static final int dp_417 = 0x7f0701ff;

    public static final int dp_418 = 0x7f070200;

    public static final int dp_419 = 0x7f070201;

    public static final int dp_42 = 0x7f070202;

    public static final int dp_420 = 0x7f070203;

    public static final int dp_421 = 0x7f070204;

    public static final int dp_422 = 0x7f070205;

    public static final int dp_423 = 0x7f070206;

    public static final int dp_424 = 0x7f070207;

    public static final int dp_425 = 0x7f070208;

    public static final int dp_426 = 0x7f070209;

    public static final int dp_427 = 0x7f07020a;

    public static final int dp_428 = 0x7f07020b;

    public static final int dp_429 = 0x7f07020c;

    public static final int dp_43 = 0x7f07020d;

    public static final int dp_430 = 0x7f07020e;

    public static final int dp_431 = 0x7f07020f;

    public static final int dp_432 = 0x7f070210;

    public static final int dp_433 = 0x7f070211;

    public static final int dp_434 = 0x7f070212;

    public static final int dp_435 = 0x7f070213;

    public static final int dp_436 = 0x7f070214;

    public static final int dp_437 = 0x7f070215;

    public static final int dp_438 = 0x7f070216;

    public static final int dp_439 = 0x7f070217;

    public static final int dp_44 = 0x7f070218;

    public static final int dp_440 = 0x7f070219;

    public static final int dp_441 = 0x7f07021a;

    public static final int dp_442 = 0x7f07021b;

    public static final int dp_443 = 0x7f07021c;

    public static final int dp_444 = 0x7f07021d;

    public static final int dp_445 = 0x7f07021e;

    public static final int dp_446 = 0x7f07021f;

    public static final int dp_447 = 0x7f070220;

    public static final int dp_448 = 0x7f070221;

    public static final int dp_449 = 0x7f070222;

    public static final int dp_45 = 0x7f070223;

    public static final int dp_450 = 0x7f070224;

    public static final int dp_451 = 0x7f070225;

    public static final int dp_452 = 0x7f070226;

    public static final int dp_453 = 0x7f070227;

    public static final int dp_454 = 0x7f070228;

    public static final int dp_455 = 0x7f070229;

    public static final int dp_456 = 0x7f07022a;

    public static final int dp_457 = 0x7f07022b;

    public static final int dp_458 = 0x7f07022c;

    public static final int dp_459 = 0x7f07022d;

    public static final int dp_46 = 0x7f07022e;

    public static final int dp_460 = 0x7f07022f;

    public static final int dp_461 = 0x7f070230;

    public static final int dp_462 = 0x7f070231;

    public static final int dp_463 = 0x7f070232;

    public static final int dp_464 = 0x7f070233;

    public static final int dp_465 = 0x7f070234;

    public static final int dp_466 = 0x7f070235;

    public static final int dp_467 = 0x7f070236;

    public static final int dp_468 = 0x7f070237;

    public static final int dp_469 = 0x7f070238;

    public static final int dp_47 = 0x7f070239;

    public static final int dp_470 = 0x7f07023a;

    public static final int dp_471 = 0x7f07023b;

    public static final int dp_472 = 0x7f07023c;

    public static final int dp_473 = 0x7f07023d;

    public static final int dp_474 = 0x7f07023e;

    public static final int dp_475 = 0x7f07023f;

    public static final int dp_476 = 0x7f070240;

    public static final int dp_477 = 0x7f070241;

    public static final int dp_478 = 0x7f070242;

    public static final int dp_479 = 0x7f070243;

    public static final int dp_48 = 0x7f070244;

    public static final int dp_480 = 0x7f070245;

    public static final int dp_481 = 0x7f070246;

    public static final int dp_482 = 0x7f070247;

    public static final int dp_483 = 0x7f070248;

    public static final int dp_484 = 0x7f070249;

    public static final int dp_485 = 0x7f07024a;

    public static final int dp_486 = 0x7f07024b;

    public static final int dp_487 = 0x7f07024c;

    public static final int dp_488 = 0x7f07024d;

    public static final int dp_489 = 0x7f07024e;

    public static final int dp_49 = 0x7f07024f;

    public static final int dp_490 = 0x7f070250;

    public static final int dp_491 = 0x7f070251;

    public static final int dp_492 = 0x7f070252;

    public static final int dp_493 = 0x7f070253;

    public static final int dp_494 = 0x7f070254;

    public static final int dp_495 = 0x7f070255;

    public static final int dp_496 = 0x7f070256;

    public static final int dp_497 = 0x7f070257;

    public static final int dp_498 = 0x7f070258;

    public static final int dp_499 = 0x7f070259;

    public static final int dp_5 = 0x7f07025a;

    public static final int dp_50 = 0x7f07025b;

    public static final int dp_500 = 0x7f07025c;

    public static final int dp_501 = 0x7f07025d;

    public static final int dp_502 = 0x7f07025e;

    public static final int dp_503 = 0x7f07025f;

    public static final int dp_504 = 0x7f070260;

    public static final int dp_505 = 0x7f070261;

    public static final int dp_506 = 0x7f070262;

    public static final int dp_507 = 0x7f070263;

    public static final int dp_508 = 0x7f070264;

    public static final int dp_509 = 0x7f070265;

    public static final int dp_51 = 0x7f070266;

    public static final int dp_510 = 0x7f070267;

    public static final int dp_511 = 0x7f070268;

    public static final int dp_512 = 0x7f070269;

    public static final int dp_513 = 0x7f07026a;

    public static final int dp_514 = 0x7f07026b;

    public static final int dp_515 = 0x7f07026c;

    public static final int dp_516 = 0x7f07026d;

    public static final int dp_517 = 0x7f07026e;

    public static final int dp_518 = 0x7f07026f;

    public static final int dp_519 = 0x7f070270;

    public static final int dp_52 = 0x7f070271;

    public static final int dp_520 = 0x7f070272;

    public static final int dp_521 = 0x7f070273;

    public static final int dp_522 = 0x7f070274;

    public static final int dp_523 = 0x7f070275;

    public static final int dp_524 = 0x7f070276;

    public static final int dp_525 = 0x7f070277;

    public static final int dp_526 = 0x7f070278;

    public static final int dp_527 = 0x7f070279;

    public static final int dp_528 = 0x7f07027a;

    public static final int dp_529 = 0x7f07027b;

    public static final int dp_53 = 0x7f07027c;

    public static final int dp_530 = 0x7f07027d;

    public static final int dp_531 = 0x7f07027e;

    public static final int dp_532 = 0x7f07027f;

    public static final int dp_533 = 0x7f070280;

    public static final int dp_534 = 0x7f070281;

    public static final int dp_535 = 0x7f070282;

    public static final int dp_536 = 0x7f070283;

    public static final int dp_537 = 0x7f070284;

    public static final int dp_538 = 0x7f070285;

    public static final int dp_539 = 0x7f070286;

    public static final int dp_54 = 0x7f070287;

    public static final int dp_540 = 0x7f070288;

    public static final int dp_541 = 0x7f070289;

    public static final int dp_542 = 0x7f07028a;

    public static final int dp_543 = 0x7f07028b;

    public static final int dp_544 = 0x7f07028c;

    public static final int dp_545 = 0x7f07028d;

    public static final int dp_546 = 0x7f07028e;

    public static final int dp_547 = 0x7f07028f;

    public static final int dp_548 = 0x7f070290;

    public static final int dp_549 = 0x7f070291;

    public static final int dp_55 = 0x7f070292;

    public static final int dp_550 = 0x7f070293;

    public static final int dp_551 = 0x7f070294;

    public static final int dp_552 = 0x7f070295;

    public static final int dp_553 = 0x7f070296;

    public static final int dp_554 = 0x7f070297;

    public static final int dp_555 = 0x7f070298;

    public static final int dp_556 = 0x7f070299;

    public static final int dp_557 = 0x7f07029a;

    public static final int dp_558 = 0x7f07029b;

    public static final int dp_559 = 0x7f07029c;

    public static final int dp_56 = 0x7f07029d;

    public static final int dp_560 = 0x7f07029e;

    public static final int dp_561 = 0x7f07029f;

    public static final int dp_562 = 0x7f0702a0;

    public static final int dp_563 = 0x7f0702a1;

    public static final int dp_564 = 0x7f0702a2;

    public static final int dp_565 = 0x7f0702a3;

    public static final int dp_566 = 0x7f0702a4;

    public static final int dp_567 = 0x7f0702a5;

    public static final int dp_568 = 0x7f0702a6;

    public static final int dp_569 = 0x7f0702a7;

    public static final int dp_57 = 0x7f0702a8;

    public static final int dp_570 = 0x7f0702a9;

    public static final int dp_571 = 0x7f0702aa;

    public static final int dp_572 = 0x7f0702ab;

    public static final int dp_573 = 0x7f0702ac;

    public static final int dp_574 = 0x7f0702ad;

    public static final int dp_575 = 0x7f0702ae;

    public static final int dp_576 = 0x7f0702af;

    public static final int dp_577 = 0x7f0702b0;

    public static final int dp_578 = 0x7f0702b1;

    public static final int dp_579 = 0x7f0702b2;

    public static final int dp_58 = 0x7f0702b3;

    public static final int dp_580 = 0x7f0702b4;

    public static final int dp_581 = 0x7f0702b5;

    public static final int dp_582 = 0x7f0702b6;

    public static final int dp_583 = 0x7f0702b7;

    public static final int dp_584 = 0x7f0702b8;

    public static final int dp_585 = 0x7f0702b9;

    public static final int dp_586 = 0x7f0702ba;

    public static final int dp_587 = 0x7f0702bb;

    public static final int dp_588 = 0x7f0702bc;

    public static final int dp_589 = 0x7f0702bd;

    public static final int dp_59 = 0x7f0702be;

    public static final int dp_590 = 0x7f0702bf;

    public static final int dp_591 = 0x7f0702c0;

    public static final int dp_592 = 0x7f0702c1;

    public static final int dp_593 = 0x7f0702c2;

    public static final int dp_594 = 0x7f0702c3;

    public static final int dp_595 = 0x7f0702c4;

    public static final int dp_596 = 0x7f0702c5;

    public static final int dp_597 = 0x7f0702c6;

    public static final int dp_598 = 0x7f0702c7;

    public static final int dp_599 = 0x7f0702c8;

    public static final int dp_6 = 0x7f0702c9;

    public static final int dp_60 = 0x7f0702ca;

    public static final int dp_600 = 0x7f0702cb;

    public static final int dp_61 = 0x7f0702cc;

    public static final int dp_62 = 0x7f0702cd;

    public static final int dp_63 = 0x7f0702ce;

    public static final int dp_64 = 0x7f0702cf;

    public static final int dp_65 = 0x7f0702d0;

    public static final int dp_66 = 0x7f0702d1;

    public static final int dp_67 = 0x7f0702d2;

    public static final int dp_68 = 0x7f0702d3;

    public static final int dp_69 = 0x7f0702d4;

    public static final int dp_7 = 0x7f0702d5;

    public static final int dp_70 = 0x7f0702d6;

    public static final int dp_71 = 0x7f0702d7;

    public static final int dp_72 = 0x7f0702d8;

    public static final int dp_73 = 0x7f0702d9;

    public static final int dp_74 = 0x7f0702da;

    public static final int dp_75 = 0x7f0702db;

    public static final int dp_76 = 0x7f0702dc;

    public static final int dp_77 = 0x7f0702dd;

    public static final int dp_78 = 0x7f0702de;

    public static final int dp_79 = 0x7f0702df;

    public static final int dp_8 = 0x7f0702e0;

    public static final int dp_80 = 0x7f0702e1;

    public static final int dp_81 = 0x7f0702e2;

    public static final int dp_82 = 0x7f0702e3;

    public static final int dp_83 = 0x7f0702e4;

    public static final int dp_84 = 0x7f0702e5;

    public static final int dp_85 = 0x7f0702e6;

    public static final int dp_86 = 0x7f0702e7;

    public static final int dp_87 = 0x7f0702e8;

    public static final int dp_88 = 0x7f0702e9;

    public static final int dp_89 = 0x7f0702ea;

    public static final int dp_9 = 0x7f0702eb;

    public static final int dp_90 = 0x7f0702ec;

    public static final int dp_91 = 0x7f0702ed;

    public static final int dp_92 = 0x7f0702ee;

    public static final int dp_93 = 0x7f0702ef;

    public static final int dp_94 = 0x7f0702f0;

    public static final int dp_95 = 0x7f0702f1;

    public static final int dp_96 = 0x7f0702f2;

    public static final int dp_97 = 0x7f0702f3;

    public static final int dp_98 = 0x7f0702f4;

    public static final int dp_99 = 0x7f0702f5;

    public static final int sp_1 = 0x7f070531;

    public static final int sp_10 = 0x7f070532;

    public static final int sp_11 = 0x7f070533;

    public static final int sp_12 = 0x7f070534;

    public static final int sp_13 = 0x7f070535;

    public static final int sp_14 = 0x7f070536;

    public static final int sp_15 = 0x7f070537;

    public static final int sp_16 = 0x7f070538;

    public static final int sp_17 = 0x7f070539;

    public static final int sp_18 = 0x7f07053a;

    public static final int sp_19 = 0x7f07053b;

    public static final int sp_2 = 0x7f07053c;

    public static final int sp_20 = 0x7f07053d;

    public static final int sp_21 = 0x7f07053e;

    public static final int sp_22 = 0x7f07053f;

    public static final int sp_23 = 0x7f070540;

    public static final int sp_24 = 0x7f070541;

    public static final int sp_25 = 0x7f070542;

    public static final int sp_26 = 0x7f070543;

    public static final int sp_27 = 0x7f070544;

    public static final int sp_28 = 0x7f070545;

    public static final int sp_29 = 0x7f070546;

    public static final int sp_3 = 0x7f070547;

    public static final int sp_30 = 0x7f070548;

    public static final int sp_31 = 0x7f070549;

    public static final int sp_32 = 0x7f07054a;

    public static final int sp_33 = 0x7f07054b;

    public static final int sp_34 = 0x7f07054c;

    public static final int sp_35 = 0x7f07054d;

    public static final int sp_36 = 0x7f07054e;

    public static final int sp_37 = 0x7f07054f;

    public static final int sp_38 = 0x7f070550;

    public static final int sp_39 = 0x7f070551;

    public static final int sp_4 = 0x7f070552;

    public static final int sp_40 = 0x7f070553;

    public static final int sp_41 = 0x7f070554;

    public static final int sp_42 = 0x7f070555;

    public static final int sp_43 = 0x7f070556;

    public static final int sp_44 = 0x7f070557;

    public static final int sp_45 = 0x7f070558;

    public static final int sp_46 = 0x7f070559;

    public static final int sp_47 = 0x7f07055a;

    public static final int sp_48 = 0x7f07055b;

    public static final int sp_49 = 0x7f07055c;

    public static final int sp_5 = 0x7f07055d;

    public static final int sp_50 = 0x7f07055e;

    public static final int sp_51 = 0x7f07055f;

    public static final int sp_52 = 0x7f070560;

    public static final int sp_53 = 0x7f070561;

    public static final int sp_54 = 0x7f070562;

    public static final int sp_55 = 0x7f070563;

    public static final int sp_56 = 0x7f070564;

    public static final int sp_57 = 0x7f070565;

    public static final int sp_58 = 0x7f070566;

    public static final int sp_59 = 0x7f070567;

    public static final int sp_6 = 0x7f070568;

    public static final int sp_60 = 0x7f070569;

    public static final int sp_7 = 0x7f07056a;

    public static final int sp_8 = 0x7f07056b;

    public static final int sp_9 = 0x7f07056c;

    private dimen() {}
  }

  public static final class drawable {
    public static final int circle_dialog_bg_white = 0x7f08006f;

    public static final int default_head = 0x7f080073;

    public static final int ic_back = 0x7f0800d2;

    public static final int ic_back_white = 0x7f0800d3;

    public static final int ic_del_pic = 0x7f0800d6;

    public static final int ic_launcher_background = 0x7f0800d8;

    public static final int ic_launcher_foreground = 0x7f0800d9;

    public static final int img_loding_bg = 0x7f080144;

    public static final int img_upload = 0x7f080145;

    public static final int lib_update_app_close = 0x7f080155;

    public static final int lib_update_app_info_bg = 0x7f080156;

    public static final int lib_update_app_top_bg = 0x7f080157;

    public static final int lib_update_app_update_icon = 0x7f080158;

    public static final int progress_1 = 0x7f0801da;

    public static final int progress_2 = 0x7f0801db;

    public static final int progress_3 = 0x7f0801dc;

    public static final int progress_4 = 0x7f0801dd;

    public static final int progress_5 = 0x7f0801de;

    public static final int progress_6 = 0x7f0801df;

    public static final int progress_7 = 0x7f0801e0;

    public static final int progress_8 = 0x7f0801e1;

    public static final int progress_round = 0x7f0801e2;

    public static final int wheel_dialog_bg = 0x7f080422;

    private drawable() {}
  }

  public static final class id {
    public static final int animation_view = 0x7f0a0065;

    public static final int btnAgree = 0x7f0a009a;

    public static final int btnCancel = 0x7f0a00a2;

    public static final int btnDel = 0x7f0a00ac;

    public static final int btnHome = 0x7f0a00b3;

    public static final int btnOk = 0x7f0a00c4;

    public static final int btnTitleLeft = 0x7f0a00da;

    public static final int btnTitleRight = 0x7f0a00db;

    public static final int btnTitleRight2 = 0x7f0a00dc;

    public static final int btn_ok = 0x7f0a00e4;

    public static final int cancel = 0x7f0a00ec;

    public static final int day = 0x7f0a0139;

    public static final int gone = 0x7f0a01f0;

    public static final int hour = 0x7f0a0208;

    public static final int id_tv_loadingmsg = 0x7f0a020d;

    public static final int invisible = 0x7f0a0243;

    public static final int ivImg = 0x7f0a0250;

    public static final int iv_close = 0x7f0a0256;

    public static final int iv_top = 0x7f0a0260;

    public static final int layout = 0x7f0a0275;

    public static final int layoutLeft = 0x7f0a05ee;

    public static final int layoutRootTitle = 0x7f0a0286;

    public static final int linDialog = 0x7f0a029f;

    public static final int line = 0x7f0a02a8;

    public static final int list = 0x7f0a02ae;

    public static final int ll_close = 0x7f0a02b2;

    public static final int ll_top = 0x7f0a02b5;

    public static final int load_bg = 0x7f0a02b6;

    public static final int loadingImageView = 0x7f0a02b8;

    public static final int min = 0x7f0a02e2;

    public static final int month = 0x7f0a02e6;

    public static final int multiStateContainer = 0x7f0a0305;

    public static final int npb = 0x7f0a031e;

    public static final int options1 = 0x7f0a0322;

    public static final int options2 = 0x7f0a0323;

    public static final int options3 = 0x7f0a0324;

    public static final int optionspicker = 0x7f0a0325;

    public static final int refreshLayout = 0x7f0a0455;

    public static final int rootLayout = 0x7f0a046c;

    public static final int second = 0x7f0a0496;

    public static final int select = 0x7f0a0499;

    public static final int select_show = 0x7f0a049e;

    public static final int timepicker = 0x7f0a0512;

    public static final int titleText = 0x7f0a0516;

    public static final int tv1 = 0x7f0a052d;

    public static final int tvContext = 0x7f0a053d;

    public static final int tvInfo = 0x7f0a0542;

    public static final int tvTips = 0x7f0a0574;

    public static final int tvTitle = 0x7f0a0575;

    public static final int tv_ignore = 0x7f0a0594;

    public static final int tv_title = 0x7f0a05a5;

    public static final int tv_update_info = 0x7f0a05a7;

    public static final int visible = 0x7f0a05d7;

    public static final int year = 0x7f0a05ed;

    private id() {}
  }

  public static final class layout {
    public static final int activity_base_privacy = 0x7f0d002a;

    public static final int activity_error_404 = 0x7f0d0032;

    public static final int dialog_load = 0x7f0d0066;

    public static final int dialog_load_lottie = 0x7f0d0067;

    public static final int layout_base_title = 0x7f0d009e;

    public static final int layout_dialog = 0x7f0d00a0;

    public static final int layout_item_selected_img = 0x7f0d00a2;

    public static final int layout_listview = 0x7f0d00a3;

    public static final int lib_update_app_dialog = 0x7f0d00a5;

    public static final int selcet_opition_layout = 0x7f0d017d;

    public static final int selcet_opition_layout_time = 0x7f0d017e;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0015;

    public static final int ic_launcher_round = 0x7f0f0017;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120030;

    public static final int emptyMsg = 0x7f12004c;

    public static final int errorMsg = 0x7f12004d;

    public static final int loadingMsg = 0x7f120093;

    public static final int netMsg = 0x7f1200e5;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Librarykottlin = 0x7f130285;

    public static final int UpdateAppDialog = 0x7f130335;

    /**
     * 设置现带数字进度条
     */
    public static final int UpdateAppNumberProgressBar_Red = 0x7f130336;

    /**
     * 弹窗 动效
     */
    public static final int animBottom = 0x7f130493;

    public static final int animIOS = 0x7f130494;

    public static final int dialog = 0x7f130496;

    public static final int dialog_load = 0x7f130498;

    public static final int transparent_dialog = 0x7f13049f;

    private style() {}
  }

  public static final class styleable {
    public static final int[] BaseTitleBar;

    /**
     * <p>This symbol is the offset where the {@link com.zennedor.library.R.attr#titleBarBackground}
     * attribute's value can be found in the {@link #BaseTitleBar} array.
     */
    public static final int BaseTitleBar_titleBarBackground = 0;

    public static final int BaseTitleBar_titleBarLeftImage = 1;

    public static final int BaseTitleBar_titleBarLeftVisible = 2;

    public static final int BaseTitleBar_titleBarRightColor = 3;

    public static final int BaseTitleBar_titleBarRightImage = 4;

    public static final int BaseTitleBar_titleBarRightTxt = 5;

    public static final int BaseTitleBar_titleBarRightVisible = 6;

    public static final int BaseTitleBar_titleBarRightVisible2 = 7;

    public static final int BaseTitleBar_titleBarTitle = 8;

    public static final int BaseTitleBar_titleBarTitleColor = 9;

    public static final int[] MyRecyclerView;

    /**
     * <p>This symbol is the offset where the {@link com.zennedor.library.R.attr#direction}
     * attribute's value can be found in the {@link #MyRecyclerView} array.
     */
    public static final int MyRecyclerView_direction = 0;

    /**
     * <p>This symbol is the offset where the {@link com.zennedor.library.R.attr#gridColums}
     * attribute's value can be found in the {@link #MyRecyclerView} array.
     */
    public static final int MyRecyclerView_gridColums = 1;

    /**
     * <p>This symbol is the offset where the {@link com.zennedor.library.R.attr#isNest}
     * attribute's value can be found in the {@link #MyRecyclerView} array.
     */
    public static final int MyRecyclerView_isNest = 2;

    public static final int[] UpdateAppNumberProgressBar;

    public static final int UpdateAppNumberProgressBar_progress_current = 0;

    public static final int UpdateAppNumberProgressBar_progress_max = 1;

    public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 2;

    public static final int UpdateAppNumberProgressBar_progress_reached_color = 3;

    public static final int UpdateAppNumberProgressBar_progress_text_color = 4;

    public static final int UpdateAppNumberProgressBar_progress_text_offset = 5;

    public static final int UpdateAppNumberProgressBar_progress_text_size = 6;

    /**
     * <p>This symbol is the offset where the {@link com.zennedor.library.R.attr#progress_text_visibility}
     * attribute's value can be found in the {@link #UpdateAppNumberProgressBar} array.
     */
    public static final int UpdateAppNumberProgressBar_progress_text_visibility = 7;

    public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 8;

    public static final int UpdateAppNumberProgressBar_progress_unreached_color = 9;

    static {
      int[] tmp_array = new int[] {
        R.attr.titleBarBackground,
        R.attr.titleBarLeftImage,
        R.attr.titleBarLeftVisible,
        R.attr.titleBarRightColor,
        R.attr.titleBarRightImage,
        R.attr.titleBarRightTxt,
        R.attr.titleBarRightVisible,
        R.attr.titleBarRightVisible2,
        R.attr.titleBarTitle,
        R.attr.titleBarTitleColor
      };
      BaseTitleBar = tmp_array;
      tmp_array = new int[] {
        R.attr.direction,
        R.attr.gridColums,
        R.attr.isNest
      };
      MyRecyclerView = tmp_array;
      tmp_array = new int[] {
        R.attr.progress_current,
        R.attr.progress_max,
        R.attr.progress_reached_bar_height,
        R.attr.progress_reached_color,
        R.attr.progress_text_color,
        R.attr.progress_text_offset,
        R.attr.progress_text_size,
        R.attr.progress_text_visibility,
        R.attr.progress_unreached_bar_height,
        R.attr.progress_unreached_color
      };
      UpdateAppNumberProgressBar = tmp_array;
    }

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int file_paths = 0x7f150003;

    public static final int network_config = 0x7f150005;

    private xml() {}
  }
}

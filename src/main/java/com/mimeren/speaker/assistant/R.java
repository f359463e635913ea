package com.mimeren.speaker.assistant;

public final class R {

	public static final class dimen {
		public static int px1002 = 0x7f06007e;
		public static int px1003 = 0x7f06007f;
		public static int px1004 = 0x7f060080;
		public static int px1005 = 0x7f060081;
		public static int px1006 = 0x7f060082;
		public static int px1007 = 0x7f060083;
		public static int px1008 = 0x7f060084;
		public static int px1009 = 0x7f060085;
		public static int px101  = 0x7f060086;
		public static int px1010 = 0x7f060087;
		public static int px1011 = 0x7f060088;
		public static int px1012 = 0x7f060089;
		public static int px1013 = 0x7f06008a;
		public static int px1014 = 0x7f06008b;
		public static int px1015 = 0x7f06008c;
		public static int px1016 = 0x7f06008d;
		public static int px1017 = 0x7f06008e;
		public static int px1018 = 0x7f06008f;
		public static int px1019 = 0x7f060090;
		public static int px102  = 0x7f060091;
		public static int px1020 = 0x7f060092;
		public static int px1021 = 0x7f060093;
		public static int px1022 = 0x7f060094;
		public static int px1023 = 0x7f060095;
		public static int px1024 = 0x7f060096;
		public static int px1025 = 0x7f060097;
		public static int px1026 = 0x7f060098;
		public static int px1027 = 0x7f060099;
		public static int px1028 = 0x7f06009a;
		public static int px1029 = 0x7f06009b;
		public static int px103  = 0x7f06009c;
		public static int px1030 = 0x7f06009d;
		public static int px1031 = 0x7f06009e;
		public static int px1032 = 0x7f06009f;
		public static int px1033 = 0x7f0600a0;
		public static int px1034 = 0x7f0600a1;
		public static int px1035 = 0x7f0600a2;
		public static int px1036 = 0x7f0600a3;
		public static int px1037 = 0x7f0600a4;
		public static int px1038 = 0x7f0600a5;
		public static int px1039 = 0x7f0600a6;
		public static int px104  = 0x7f0600a7;
		public static int px1040 = 0x7f0600a8;
		public static int px1041 = 0x7f0600a9;
		public static int px1042 = 0x7f0600aa;
		public static int px1043 = 0x7f0600ab;
		public static int px1044 = 0x7f0600ac;
		public static int px1045 = 0x7f0600ad;
		public static int px1046 = 0x7f0600ae;
		public static int px1047 = 0x7f0600af;
		public static int px1048 = 0x7f0600b0;
		public static int px1049 = 0x7f0600b1;
		public static int px105  = 0x7f0600b2;
		public static int px1050 = 0x7f0600b3;
		public static int px1051 = 0x7f0600b4;
		public static int px1052 = 0x7f0600b5;
		public static int px1053 = 0x7f0600b6;
		public static int px1054 = 0x7f0600b7;
		public static int px1055 = 0x7f0600b8;
		public static int px1056 = 0x7f0600b9;
		public static int px1057 = 0x7f0600ba;
		public static int px1058 = 0x7f0600bb;
		public static int px1059 = 0x7f0600bc;
		public static int px106  = 0x7f0600bd;
		public static int px1060 = 0x7f0600be;
		public static int px1061 = 0x7f0600bf;
		public static int px1062 = 0x7f0600c0;
		public static int px1063 = 0x7f0600c1;
		public static int px1064 = 0x7f0600c2;
		public static int px1065 = 0x7f0600c3;
		public static int px1066 = 0x7f0600c4;
		public static int px1067 = 0x7f0600c5;
		public static int px1068 = 0x7f0600c6;
		public static int px1069 = 0x7f0600c7;
		public static int px107  = 0x7f0600c8;
		public static int px1070 = 0x7f0600c9;
		public static int px1071 = 0x7f0600ca;
		public static int px1072 = 0x7f0600cb;
		public static int px1073 = 0x7f0600cc;
		public static int px1074 = 0x7f0600cd;
		public static int px1075 = 0x7f0600ce;
		public static int px1076 = 0x7f0600cf;
		public static int px1077 = 0x7f0600d0;
		public static int px1078 = 0x7f0600d1;
		public static int px1079 = 0x7f0600d2;
		public static int px108  = 0x7f0600d3;
		public static int px1080 = 0x7f0600d4;
		public static int px1081 = 0x7f0600d5;
		public static int px1082 = 0x7f0600d6;
		public static int px1083 = 0x7f0600d7;
		public static int px1084 = 0x7f0600d8;
		public static int px1085 = 0x7f0600d9;
		public static int px1086 = 0x7f0600da;
		public static int px1087 = 0x7f0600db;
		public static int px1088 = 0x7f0600dc;
		public static int px1089 = 0x7f0600dd;
		public static int px109  = 0x7f0600de;
		public static int px1090 = 0x7f0600df;
		public static int px1091 = 0x7f0600e0;
		public static int px1092 = 0x7f0600e1;
		public static int px1093 = 0x7f0600e2;
		public static int px1094 = 0x7f0600e3;
		public static int px1095 = 0x7f0600e4;
		public static int px1096 = 0x7f0600e5;
		public static int px1097 = 0x7f0600e6;
		public static int px1098 = 0x7f0600e7;
		public static int px1099 = 0x7f0600e8;
		public static int px10_  = 0x7f0600e9;
		public static int px11   = 0x7f0600ea;
		public static int px110  = 0x7f0600eb;
		public static int px1100 = 0x7f0600ec;
		public static int px1101 = 0x7f0600ed;
		public static int px1102 = 0x7f0600ee;
		public static int px1103 = 0x7f0600ef;
		public static int px1104 = 0x7f0600f0;
		public static int px1105 = 0x7f0600f1;
		public static int px1106 = 0x7f0600f2;
		public static int px1107 = 0x7f0600f3;
		public static int px1108 = 0x7f0600f4;
		public static int px1109 = 0x7f0600f5;
		public static int px111  = 0x7f0600f6;
		public static int px1110 = 0x7f0600f7;
		public static int px1111 = 0x7f0600f8;
		public static int px1112 = 0x7f0600f9;
		public static int px1113 = 0x7f0600fa;
		public static int px1114 = 0x7f0600fb;
		public static int px1115 = 0x7f0600fc;
		public static int px1116 = 0x7f0600fd;
		public static int px1117 = 0x7f0600fe;
		public static int px1118 = 0x7f0600ff;
		public static int px1119 = 0x7f060100;
		public static int px112  = 0x7f060101;
		public static int px1120 = 0x7f060102;
		public static int px1121 = 0x7f060103;
		public static int px1122 = 0x7f060104;
		public static int px1123 = 0x7f060105;
		public static int px1124 = 0x7f060106;
		public static int px1125 = 0x7f060107;
		public static int px1126 = 0x7f060108;
		public static int px1127 = 0x7f060109;
		public static int px1128 = 0x7f06010a;
		public static int px1129 = 0x7f06010b;
		public static int px113  = 0x7f06010c;
		public static int px1130 = 0x7f06010d;
		public static int px1131 = 0x7f06010e;
		public static int px1132 = 0x7f06010f;
		public static int px1133 = 0x7f060110;
		public static int px1134 = 0x7f060111;
		public static int px1135 = 0x7f060112;
		public static int px1136 = 0x7f060113;
		public static int px1137 = 0x7f060114;
		public static int px1138 = 0x7f060115;
		public static int px1139 = 0x7f060116;
		public static int px114  = 0x7f060117;
		public static int px1140 = 0x7f060118;
		public static int px1141 = 0x7f060119;
		public static int px1142 = 0x7f06011a;
		public static int px1143 = 0x7f06011b;
		public static int px1144 = 0x7f06011c;
		public static int px1145 = 0x7f06011d;
		public static int px1146 = 0x7f06011e;
		public static int px1147 = 0x7f06011f;
		public static int px1148 = 0x7f060120;
		public static int px1149 = 0x7f060121;
		public static int px115  = 0x7f060122;
		public static int px1150 = 0x7f060123;
		public static int px1151 = 0x7f060124;
		public static int px1152 = 0x7f060125;
		public static int px1153 = 0x7f060126;
		public static int px1154 = 0x7f060127;
		public static int px1155 = 0x7f060128;
		public static int px1156 = 0x7f060129;
		public static int px1157 = 0x7f06012a;
		public static int px1158 = 0x7f06012b;
		public static int px1159 = 0x7f06012c;
		public static int px116  = 0x7f06012d;
		public static int px1160 = 0x7f06012e;
		public static int px1161 = 0x7f06012f;
		public static int px1162 = 0x7f060130;
		public static int px1163 = 0x7f060131;
		public static int px1164 = 0x7f060132;
		public static int px1165 = 0x7f060133;
		public static int px1166 = 0x7f060134;
		public static int px1167 = 0x7f060135;
		public static int px1168 = 0x7f060136;
		public static int px1169 = 0x7f060137;
		public static int px117  = 0x7f060138;
		public static int px1170 = 0x7f060139;
		public static int px1171 = 0x7f06013a;
		public static int px1172 = 0x7f06013b;
		public static int px1173 = 0x7f06013c;
		public static int px1174 = 0x7f06013d;
		public static int px1175 = 0x7f06013e;
		public static int px1176 = 0x7f06013f;
		public static int px1177 = 0x7f060140;
		public static int px1178 = 0x7f060141;
		public static int px1179 = 0x7f060142;
		public static int px118  = 0x7f060143;
		public static int px1180 = 0x7f060144;
		public static int px1181 = 0x7f060145;
		public static int px1182 = 0x7f060146;
		public static int px1183 = 0x7f060147;
		public static int px1184 = 0x7f060148;
		public static int px1185 = 0x7f060149;
		public static int px1186 = 0x7f06014a;
		public static int px1187 = 0x7f06014b;
		public static int px1188 = 0x7f06014c;
		public static int px1189 = 0x7f06014d;
		public static int px119  = 0x7f06014e;
		public static int px1190 = 0x7f06014f;
		public static int px1191 = 0x7f060150;
		public static int px1192 = 0x7f060151;
		public static int px1193 = 0x7f060152;
		public static int px1194 = 0x7f060153;
		public static int px1195 = 0x7f060154;
		public static int px1196 = 0x7f060155;
		public static int px1197 = 0x7f060156;
		public static int px1198 = 0x7f060157;
		public static int px1199 = 0x7f060158;
		public static int px12   = 0x7f060159;
		public static int px120  = 0x7f06015a;
		public static int px1200 = 0x7f06015b;
		public static int px1201 = 0x7f06015c;
		public static int px1202 = 0x7f06015d;
		public static int px1203 = 0x7f06015e;
		public static int px1204 = 0x7f06015f;
		public static int px1205 = 0x7f060160;
		public static int px1206 = 0x7f060161;
		public static int px1207 = 0x7f060162;
		public static int px1208 = 0x7f060163;
		public static int px1209 = 0x7f060164;
		public static int px121  = 0x7f060165;
		public static int px1210 = 0x7f060166;
		public static int px1211 = 0x7f060167;
		public static int px1212 = 0x7f060168;
		public static int px1213 = 0x7f060169;
		public static int px1214 = 0x7f06016a;
		public static int px1215 = 0x7f06016b;
		public static int px1216 = 0x7f06016c;
		public static int px1217 = 0x7f06016d;
		public static int px1218 = 0x7f06016e;
		public static int px1219 = 0x7f06016f;
		public static int px122  = 0x7f060170;
		public static int px1220 = 0x7f060171;
		public static int px1221 = 0x7f060172;
		public static int px1222 = 0x7f060173;
		public static int px1223 = 0x7f060174;
		public static int px1224 = 0x7f060175;
		public static int px1225 = 0x7f060176;
		public static int px1226 = 0x7f060177;
		public static int px1227 = 0x7f060178;
		public static int px1228 = 0x7f060179;
		public static int px1229 = 0x7f06017a;
		public static int px123  = 0x7f06017b;
		public static int px1230 = 0x7f06017c;
		public static int px1231 = 0x7f06017d;
		public static int px1232 = 0x7f06017e;
		public static int px1233 = 0x7f06017f;
		public static int px1234 = 0x7f060180;
		public static int px1235 = 0x7f060181;
		public static int px1236 = 0x7f060182;
		public static int px1237 = 0x7f060183;
		public static int px1238 = 0x7f060184;
		public static int px1239 = 0x7f060185;
		public static int px124  = 0x7f060186;
		public static int px1240 = 0x7f060187;
		public static int px1241 = 0x7f060188;
		public static int px1242 = 0x7f060189;
		public static int px1243 = 0x7f06018a;
		public static int px1244 = 0x7f06018b;
		public static int px1245 = 0x7f06018c;
		public static int px1246 = 0x7f06018d;
		public static int px1247 = 0x7f06018e;
		public static int px1248 = 0x7f06018f;
		public static int px1249 = 0x7f060190;
		public static int px125  = 0x7f060191;
		public static int px1250 = 0x7f060192;
		public static int px1251 = 0x7f060193;
		public static int px1252 = 0x7f060194;
		public static int px1253 = 0x7f060195;
		public static int px1254 = 0x7f060196;
		public static int px1255 = 0x7f060197;
		public static int px1256 = 0x7f060198;
		public static int px1257 = 0x7f060199;
		public static int px1258 = 0x7f06019a;
		public static int px1259 = 0x7f06019b;
		public static int px126  = 0x7f06019c;
		public static int px1260 = 0x7f06019d;
		public static int px1261 = 0x7f06019e;
		public static int px1262 = 0x7f06019f;
		public static int px1263 = 0x7f0601a0;
		public static int px1264 = 0x7f0601a1;
		public static int px1265 = 0x7f0601a2;
		public static int px1266 = 0x7f0601a3;
		public static int px1267 = 0x7f0601a4;
		public static int px1268 = 0x7f0601a5;
		public static int px1269 = 0x7f0601a6;
		public static int px127  = 0x7f0601a7;
		public static int px1270 = 0x7f0601a8;
		public static int px1271 = 0x7f0601a9;
		public static int px1272 = 0x7f0601aa;
		public static int px1273 = 0x7f0601ab;
		public static int px1274 = 0x7f0601ac;
		public static int px1275 = 0x7f0601ad;
		public static int px1276 = 0x7f0601ae;
		public static int px1277 = 0x7f0601af;
		public static int px1278 = 0x7f0601b0;
		public static int px1279 = 0x7f0601b1;
		public static int px128  = 0x7f0601b2;
		public static int px1280 = 0x7f0601b3;
		public static int px1281 = 0x7f0601b4;
		public static int px1282 = 0x7f0601b5;
		public static int px1283 = 0x7f0601b6;
		public static int px1284 = 0x7f0601b7;
		public static int px1285 = 0x7f0601b8;
		public static int px1286 = 0x7f0601b9;
		public static int px1287 = 0x7f0601ba;
		public static int px1288 = 0x7f0601bb;
		public static int px1289 = 0x7f0601bc;
		public static int px129  = 0x7f0601bd;
		public static int px1290 = 0x7f0601be;
		public static int px1291 = 0x7f0601bf;
		public static int px1292 = 0x7f0601c0;
		public static int px1293 = 0x7f0601c1;
		public static int px1294 = 0x7f0601c2;
		public static int px1295 = 0x7f0601c3;
		public static int px1296 = 0x7f0601c4;
		public static int px1297 = 0x7f0601c5;
		public static int px1298 = 0x7f0601c6;
		public static int px1299 = 0x7f0601c7;
		public static int px12_  = 0x7f0601c8;
		public static int px13   = 0x7f0601c9;
		public static int px130  = 0x7f0601ca;
		public static int px1300 = 0x7f0601cb;
		public static int px1301 = 0x7f0601cc;
		public static int px1302 = 0x7f0601cd;
		public static int px1303 = 0x7f0601ce;
		public static int px1304 = 0x7f0601cf;
		public static int px1305 = 0x7f0601d0;
		public static int px1306 = 0x7f0601d1;
		public static int px1307 = 0x7f0601d2;
		public static int px1308 = 0x7f0601d3;
		public static int px1309 = 0x7f0601d4;
		public static int px131  = 0x7f0601d5;
		public static int px1310 = 0x7f0601d6;
		public static int px1311 = 0x7f0601d7;
		public static int px1312 = 0x7f0601d8;
		public static int px1313 = 0x7f0601d9;
		public static int px1314 = 0x7f0601da;
		public static int px1315 = 0x7f0601db;
		public static int px1316 = 0x7f0601dc;
		public static int px1317 = 0x7f0601dd;
		public static int px1318 = 0x7f0601de;
		public static int px1319 = 0x7f0601df;
		public static int px132  = 0x7f0601e0;
		public static int px1320 = 0x7f0601e1;
		public static int px1321 = 0x7f0601e2;
		public static int px1322 = 0x7f0601e3;
		public static int px1323 = 0x7f0601e4;
		public static int px1324 = 0x7f0601e5;
		public static int px1325 = 0x7f0601e6;
		public static int px1326 = 0x7f0601e7;
		public static int px1327 = 0x7f0601e8;
		public static int px1328 = 0x7f0601e9;
		public static int px1329 = 0x7f0601ea;
		public static int px133  = 0x7f0601eb;
		public static int px1330 = 0x7f0601ec;
		public static int px1331 = 0x7f0601ed;
		public static int px1332 = 0x7f0601ee;
		public static int px1333 = 0x7f0601ef;
		public static int px1334 = 0x7f0601f0;
		public static int px1335 = 0x7f0601f1;
		public static int px1336 = 0x7f0601f2;
		public static int px1337 = 0x7f0601f3;
		public static int px1338 = 0x7f0601f4;
		public static int px1339 = 0x7f0601f5;
		public static int px134  = 0x7f0601f6;
		public static int px1340 = 0x7f0601f7;
		public static int px1341 = 0x7f0601f8;
		public static int px1342 = 0x7f0601f9;
		public static int px1343 = 0x7f0601fa;
		public static int px1344 = 0x7f0601fb;
		public static int px1345 = 0x7f0601fc;
		public static int px1346 = 0x7f0601fd;
		public static int px1347 = 0x7f0601fe;
		public static int px1348 = 0x7f0601ff;
		public static int px1349 = 0x7f060200;
		public static int px135  = 0x7f060201;
		public static int px1350 = 0x7f060202;
		public static int px1351 = 0x7f060203;
		public static int px1352 = 0x7f060204;
		public static int px1353 = 0x7f060205;
		public static int px1354 = 0x7f060206;
		public static int px1355 = 0x7f060207;
		public static int px1356 = 0x7f060208;
		public static int px1357 = 0x7f060209;
		public static int px1358 = 0x7f06020a;
		public static int px1359 = 0x7f06020b;
		public static int px136  = 0x7f06020c;
		public static int px1360 = 0x7f06020d;
		public static int px1361 = 0x7f06020e;
		public static int px1362 = 0x7f06020f;
		public static int px1363 = 0x7f060210;
		public static int px1364 = 0x7f060211;
		public static int px1365 = 0x7f060212;
		public static int px1366 = 0x7f060213;
		public static int px1367 = 0x7f060214;
		public static int px1368 = 0x7f060215;
		public static int px1369 = 0x7f060216;
		public static int px137  = 0x7f060217;
		public static int px1370 = 0x7f060218;
		public static int px1371 = 0x7f060219;
		public static int px1372 = 0x7f06021a;
		public static int px1373 = 0x7f06021b;
		public static int px1374 = 0x7f06021c;
		public static int px1375 = 0x7f06021d;
		public static int px1376 = 0x7f06021e;
		public static int px1377 = 0x7f06021f;
		public static int px1378 = 0x7f060220;
		public static int px1379 = 0x7f060221;
		public static int px138  = 0x7f060222;
		public static int px1380 = 0x7f060223;
		public static int px1381 = 0x7f060224;
		public static int px1382 = 0x7f060225;
		public static int px1383 = 0x7f060226;
		public static int px1384 = 0x7f060227;
		public static int px1385 = 0x7f060228;
		public static int px1386 = 0x7f060229;
		public static int px1387 = 0x7f06022a;
		public static int px1388 = 0x7f06022b;
		public static int px1389 = 0x7f06022c;
		public static int px139  = 0x7f06022d;
		public static int px1390 = 0x7f06022e;
		public static int px1391 = 0x7f06022f;
		public static int px1392 = 0x7f060230;
		public static int px1393 = 0x7f060231;
		public static int px1394 = 0x7f060232;
		public static int px1395 = 0x7f060233;
		public static int px1396 = 0x7f060234;
		public static int px1397 = 0x7f060235;
		public static int px1398 = 0x7f060236;
		public static int px1399 = 0x7f060237;
		public static int px13_  = 0x7f060238;
		public static int px14   = 0x7f060239;
		public static int px140  = 0x7f06023a;
		public static int px1400 = 0x7f06023b;
		public static int px1401 = 0x7f06023c;
		public static int px1402 = 0x7f06023d;
		public static int px1403 = 0x7f06023e;
		public static int px1404 = 0x7f06023f;
		public static int px1405 = 0x7f060240;
		public static int px1406 = 0x7f060241;
		public static int px1407 = 0x7f060242;
		public static int px1408 = 0x7f060243;
		public static int px1409 = 0x7f060244;
		public static int px141  = 0x7f060245;
		public static int px1410 = 0x7f060246;
		public static int px1411 = 0x7f060247;
		public static int px1412 = 0x7f060248;
		public static int px1413 = 0x7f060249;
		public static int px1414 = 0x7f06024a;
		public static int px1415 = 0x7f06024b;
		public static int px1416 = 0x7f06024c;
		public static int px1417 = 0x7f06024d;
		public static int px1418 = 0x7f06024e;
		public static int px1419 = 0x7f06024f;
		public static int px142  = 0x7f060250;
		public static int px1420 = 0x7f060251;
		public static int px1421 = 0x7f060252;
		public static int px1422 = 0x7f060253;
		public static int px1423 = 0x7f060254;
		public static int px1424 = 0x7f060255;
		public static int px1425 = 0x7f060256;
		public static int px1426 = 0x7f060257;
		public static int px1427 = 0x7f060258;
		public static int px1428 = 0x7f060259;
		public static int px1429 = 0x7f06025a;
		public static int px143  = 0x7f06025b;
		public static int px1430 = 0x7f06025c;
		public static int px1431 = 0x7f06025d;
		public static int px1432 = 0x7f06025e;
		public static int px1433 = 0x7f06025f;
		public static int px1434 = 0x7f060260;
		public static int px1435 = 0x7f060261;
		public static int px1436 = 0x7f060262;
		public static int px1437 = 0x7f060263;
		public static int px1438 = 0x7f060264;
		public static int px1439 = 0x7f060265;
		public static int px144  = 0x7f060266;
		public static int px1440 = 0x7f060267;
		public static int px1441 = 0x7f060268;
		public static int px1442 = 0x7f060269;
		public static int px1443 = 0x7f06026a;
		public static int px1444 = 0x7f06026b;
		public static int px1445 = 0x7f06026c;
		public static int px1446 = 0x7f06026d;
		public static int px1447 = 0x7f06026e;
		public static int px1448 = 0x7f06026f;
		public static int px1449 = 0x7f060270;
		public static int px145  = 0x7f060271;
		public static int px1450 = 0x7f060272;
		public static int px1451 = 0x7f060273;
		public static int px1452 = 0x7f060274;
		public static int px1453 = 0x7f060275;
		public static int px1454 = 0x7f060276;
		public static int px1455 = 0x7f060277;
		public static int px1456 = 0x7f060278;
		public static int px1457 = 0x7f060279;
		public static int px1458 = 0x7f06027a;
		public static int px1459 = 0x7f06027b;
		public static int px146  = 0x7f06027c;
		public static int px1460 = 0x7f06027d;
		public static int px1461 = 0x7f06027e;
		public static int px1462 = 0x7f06027f;
		public static int px1463 = 0x7f060280;
		public static int px1464 = 0x7f060281;
		public static int px1465 = 0x7f060282;
		public static int px1466 = 0x7f060283;
		public static int px1467 = 0x7f060284;
		public static int px1468 = 0x7f060285;
		public static int px1469 = 0x7f060286;
		public static int px147  = 0x7f060287;
		public static int px1470 = 0x7f060288;
		public static int px1471 = 0x7f060289;
		public static int px1472 = 0x7f06028a;
		public static int px1473 = 0x7f06028b;
		public static int px1474 = 0x7f06028c;
		public static int px1475 = 0x7f06028d;
		public static int px1476 = 0x7f06028e;
		public static int px1477 = 0x7f06028f;
		public static int px1478 = 0x7f060290;
		public static int px1479 = 0x7f060291;
		public static int px148  = 0x7f060292;
		public static int px1480 = 0x7f060293;
		public static int px1481 = 0x7f060294;
		public static int px1482 = 0x7f060295;
		public static int px1483 = 0x7f060296;
		public static int px1484 = 0x7f060297;
		public static int px1485 = 0x7f060298;
		public static int px1486 = 0x7f060299;
		public static int px1487 = 0x7f06029a;
		public static int px1488 = 0x7f06029b;
		public static int px1489 = 0x7f06029c;
		public static int px149  = 0x7f06029d;
		public static int px1490 = 0x7f06029e;
		public static int px1491 = 0x7f06029f;
		public static int px1492 = 0x7f0602a0;
		public static int px1493 = 0x7f0602a1;
		public static int px1494 = 0x7f0602a2;
		public static int px1495 = 0x7f0602a3;
		public static int px1496 = 0x7f0602a4;
		public static int px1497 = 0x7f0602a5;
		public static int px1498 = 0x7f0602a6;
		public static int px1499 = 0x7f0602a7;
		public static int px14_  = 0x7f0602a8;
		public static int px15   = 0x7f0602a9;
		public static int px150  = 0x7f0602aa;
		public static int px1500 = 0x7f0602ab;
		public static int px1501 = 0x7f0602ac;
		public static int px1502 = 0x7f0602ad;
		public static int px1503 = 0x7f0602ae;
		public static int px1504 = 0x7f0602af;
		public static int px1505 = 0x7f0602b0;
		public static int px1506 = 0x7f0602b1;
		public static int px1507 = 0x7f0602b2;
		public static int px1508 = 0x7f0602b3;
		public static int px1509 = 0x7f0602b4;
		public static int px151  = 0x7f0602b5;
		public static int px1510 = 0x7f0602b6;
		public static int px1511 = 0x7f0602b7;
		public static int px1512 = 0x7f0602b8;
		public static int px1513 = 0x7f0602b9;
		public static int px1514 = 0x7f0602ba;
		public static int px1515 = 0x7f0602bb;
		public static int px1516 = 0x7f0602bc;
		public static int px1517 = 0x7f0602bd;
		public static int px1518 = 0x7f0602be;
		public static int px1519 = 0x7f0602bf;
		public static int px152  = 0x7f0602c0;
		public static int px1520 = 0x7f0602c1;
		public static int px1521 = 0x7f0602c2;
		public static int px1522 = 0x7f0602c3;
		public static int px1523 = 0x7f0602c4;
		public static int px1524 = 0x7f0602c5;
		public static int px1525 = 0x7f0602c6;
		public static int px1526 = 0x7f0602c7;
		public static int px1527 = 0x7f0602c8;
		public static int px1528 = 0x7f0602c9;
		public static int px1529 = 0x7f0602ca;
		public static int px153  = 0x7f0602cb;
		public static int px1530 = 0x7f0602cc;
		public static int px1531 = 0x7f0602cd;
		public static int px1532 = 0x7f0602ce;
        public static int px1533 = 0x7f0602cf;
        public static int px1534 = 0x7f0602d0;
        public static int px1535 = 0x7f0602d1;
        public static int px1536 = 0x7f0602d2;
        public static int px1537 = 0x7f0602d3;
        public static int px1538 = 0x7f0602d4;
        public static int px1539 = 0x7f0602d5;
        public static int px154 = 0x7f0602d6;
        public static int px1540 = 0x7f0602d7;
        public static int px1541 = 0x7f0602d8;
        public static int px1542 = 0x7f0602d9;
        public static int px1543 = 0x7f0602da;
        public static int px1544 = 0x7f0602db;
        public static int px1545 = 0x7f0602dc;
        public static int px1546 = 0x7f0602dd;
        public static int px1547 = 0x7f0602de;
        public static int px1548 = 0x7f0602df;
        public static int px1549 = 0x7f0602e0;
        public static int px155 = 0x7f0602e1;
        public static int px1550 = 0x7f0602e2;
        public static int px1551 = 0x7f0602e3;
        public static int px1552 = 0x7f0602e4;
        public static int px1553 = 0x7f0602e5;
        public static int px1554 = 0x7f0602e6;
        public static int px1555 = 0x7f0602e7;
        public static int px1556 = 0x7f0602e8;
        public static int px1557 = 0x7f0602e9;
        public static int px1558 = 0x7f0602ea;
        public static int px1559 = 0x7f0602eb;
        public static int px156 = 0x7f0602ec;
        public static int px1560 = 0x7f0602ed;
        public static int px1561 = 0x7f0602ee;
        public static int px1562 = 0x7f0602ef;
        public static int px1563 = 0x7f0602f0;
        public static int px1564 = 0x7f0602f1;
        public static int px1565 = 0x7f0602f2;
        public static int px1566 = 0x7f0602f3;
        public static int px1567 = 0x7f0602f4;
        public static int px1568 = 0x7f0602f5;
        public static int px1569 = 0x7f0602f6;
        public static int px157 = 0x7f0602f7;
        public static int px1570 = 0x7f0602f8;
        public static int px1571 = 0x7f0602f9;
        public static int px1572 = 0x7f0602fa;
        public static int px1573 = 0x7f0602fb;
        public static int px1574 = 0x7f0602fc;
        public static int px1575 = 0x7f0602fd;
        public static int px1576 = 0x7f0602fe;
        public static int px1577 = 0x7f0602ff;
        public static int px1578 = 0x7f060300;
        public static int px1579 = 0x7f060301;
        public static int px158 = 0x7f060302;
        public static int px1580 = 0x7f060303;
        public static int px1581 = 0x7f060304;
        public static int px1582 = 0x7f060305;
        public static int px1583 = 0x7f060306;
        public static int px1584 = 0x7f060307;
        public static int px1585 = 0x7f060308;
        public static int px1586 = 0x7f060309;
        public static int px1587 = 0x7f06030a;
        public static int px1588 = 0x7f06030b;
        public static int px1589 = 0x7f06030c;
        public static int px159 = 0x7f06030d;
        public static int px1590 = 0x7f06030e;
        public static int px1591 = 0x7f06030f;
        public static int px1592 = 0x7f060310;
        public static int px1593 = 0x7f060311;
        public static int px1594 = 0x7f060312;
        public static int px1595 = 0x7f060313;
        public static int px1596 = 0x7f060314;
        public static int px1597 = 0x7f060315;
        public static int px1598 = 0x7f060316;
        public static int px1599 = 0x7f060317;
        public static int px16 = 0x7f060318;
        public static int px160 = 0x7f060319;
        public static int px1600 = 0x7f06031a;
        public static int px1601 = 0x7f06031b;
        public static int px1602 = 0x7f06031c;
        public static int px1603 = 0x7f06031d;
        public static int px1604 = 0x7f06031e;
        public static int px1605 = 0x7f06031f;
        public static int px1606 = 0x7f060320;
        public static int px1607 = 0x7f060321;
        public static int px1608 = 0x7f060322;
        public static int px1609 = 0x7f060323;
        public static int px161 = 0x7f060324;
        public static int px1610 = 0x7f060325;
        public static int px1611 = 0x7f060326;
        public static int px1612 = 0x7f060327;
        public static int px1613 = 0x7f060328;
        public static int px1614 = 0x7f060329;
        public static int px1615 = 0x7f06032a;
        public static int px1616 = 0x7f06032b;
        public static int px1617 = 0x7f06032c;
        public static int px1618 = 0x7f06032d;
        public static int px1619 = 0x7f06032e;
        public static int px162 = 0x7f06032f;
        public static int px1620 = 0x7f060330;
        public static int px1621 = 0x7f060331;
        public static int px1622 = 0x7f060332;
        public static int px1623 = 0x7f060333;
        public static int px1624 = 0x7f060334;
        public static int px1625 = 0x7f060335;
        public static int px1626 = 0x7f060336;
        public static int px1627 = 0x7f060337;
        public static int px1628 = 0x7f060338;
        public static int px1629 = 0x7f060339;
        public static int px163 = 0x7f06033a;
        public static int px1630 = 0x7f06033b;
        public static int px1631 = 0x7f06033c;
        public static int px1632 = 0x7f06033d;
        public static int px1633 = 0x7f06033e;
        public static int px1634 = 0x7f06033f;
        public static int px1635 = 0x7f060340;
        public static int px1636 = 0x7f060341;
        public static int px1637 = 0x7f060342;
        public static int px1638 = 0x7f060343;
        public static int px1639 = 0x7f060344;
        public static int px164 = 0x7f060345;
        public static int px1640 = 0x7f060346;
        public static int px1641 = 0x7f060347;
        public static int px1642 = 0x7f060348;
        public static int px1643 = 0x7f060349;
        public static int px1644 = 0x7f06034a;
        public static int px1645 = 0x7f06034b;
        public static int px1646 = 0x7f06034c;
        public static int px1647 = 0x7f06034d;
        public static int px1648 = 0x7f06034e;
        public static int px1649 = 0x7f06034f;
        public static int px165 = 0x7f060350;
        public static int px1650 = 0x7f060351;
        public static int px1651 = 0x7f060352;
        public static int px1652 = 0x7f060353;
        public static int px1653 = 0x7f060354;
        public static int px1654 = 0x7f060355;
        public static int px1655 = 0x7f060356;
        public static int px1656 = 0x7f060357;
        public static int px1657 = 0x7f060358;
        public static int px1658 = 0x7f060359;
        public static int px1659 = 0x7f06035a;
        public static int px166 = 0x7f06035b;
        public static int px1660 = 0x7f06035c;
        public static int px1661 = 0x7f06035d;
        public static int px1662 = 0x7f06035e;
        public static int px1663 = 0x7f06035f;
        public static int px1664 = 0x7f060360;
        public static int px1665 = 0x7f060361;
        public static int px1666 = 0x7f060362;
        public static int px1667 = 0x7f060363;
        public static int px1668 = 0x7f060364;
        public static int px1669 = 0x7f060365;
        public static int px167 = 0x7f060366;
        public static int px1670 = 0x7f060367;
        public static int px1671 = 0x7f060368;
        public static int px1672 = 0x7f060369;
        public static int px1673 = 0x7f06036a;
        public static int px1674 = 0x7f06036b;
        public static int px1675 = 0x7f06036c;
        public static int px1676 = 0x7f06036d;
        public static int px1677 = 0x7f06036e;
        public static int px1678 = 0x7f06036f;
        public static int px1679 = 0x7f060370;
        public static int px168 = 0x7f060371;
        public static int px1680 = 0x7f060372;
        public static int px1681 = 0x7f060373;
        public static int px1682 = 0x7f060374;
        public static int px1683 = 0x7f060375;
        public static int px1684 = 0x7f060376;
        public static int px1685 = 0x7f060377;
        public static int px1686 = 0x7f060378;
        public static int px1687 = 0x7f060379;
        public static int px1688 = 0x7f06037a;
        public static int px1689 = 0x7f06037b;
        public static int px169 = 0x7f06037c;
        public static int px1690 = 0x7f06037d;
        public static int px1691 = 0x7f06037e;
        public static int px1692 = 0x7f06037f;
        public static int px1693 = 0x7f060380;
        public static int px1694 = 0x7f060381;
        public static int px1695 = 0x7f060382;
        public static int px1696 = 0x7f060383;
        public static int px1697 = 0x7f060384;
        public static int px1698 = 0x7f060385;
        public static int px1699 = 0x7f060386;
        public static int px17 = 0x7f060387;
        public static int px170 = 0x7f060388;
        public static int px1700 = 0x7f060389;
        public static int px1701 = 0x7f06038a;
        public static int px1702 = 0x7f06038b;
        public static int px1703 = 0x7f06038c;
        public static int px1704 = 0x7f06038d;
        public static int px1705 = 0x7f06038e;
        public static int px1706 = 0x7f06038f;
        public static int px1707 = 0x7f060390;
        public static int px1708 = 0x7f060391;
        public static int px1709 = 0x7f060392;
        public static int px171 = 0x7f060393;
        public static int px1710 = 0x7f060394;
        public static int px1711 = 0x7f060395;
        public static int px1712 = 0x7f060396;
        public static int px1713 = 0x7f060397;
        public static int px1714 = 0x7f060398;
        public static int px1715 = 0x7f060399;
        public static int px1716 = 0x7f06039a;
        public static int px1717 = 0x7f06039b;
        public static int px1718 = 0x7f06039c;
        public static int px1719 = 0x7f06039d;
        public static int px172 = 0x7f06039e;
        public static int px1720 = 0x7f06039f;
        public static int px1721 = 0x7f0603a0;
        public static int px1722 = 0x7f0603a1;
        public static int px1723 = 0x7f0603a2;
        public static int px1724 = 0x7f0603a3;
        public static int px1725 = 0x7f0603a4;
        public static int px1726 = 0x7f0603a5;
        public static int px1727 = 0x7f0603a6;
        public static int px1728 = 0x7f0603a7;
        public static int px1729 = 0x7f0603a8;
        public static int px173 = 0x7f0603a9;
        public static int px1730 = 0x7f0603aa;
        public static int px1731 = 0x7f0603ab;
        public static int px1732 = 0x7f0603ac;
        public static int px1733 = 0x7f0603ad;
        public static int px1734 = 0x7f0603ae;
        public static int px1735 = 0x7f0603af;
        public static int px1736 = 0x7f0603b0;
        public static int px1737 = 0x7f0603b1;
        public static int px1738 = 0x7f0603b2;
        public static int px1739 = 0x7f0603b3;
        public static int px174 = 0x7f0603b4;
        public static int px1740 = 0x7f0603b5;
        public static int px1741 = 0x7f0603b6;
        public static int px1742 = 0x7f0603b7;
        public static int px1743 = 0x7f0603b8;
        public static int px1744 = 0x7f0603b9;
        public static int px1745 = 0x7f0603ba;
        public static int px1746 = 0x7f0603bb;
        public static int px1747 = 0x7f0603bc;
        public static int px1748 = 0x7f0603bd;
        public static int px1749 = 0x7f0603be;
        public static int px175 = 0x7f0603bf;
        public static int px1750 = 0x7f0603c0;
        public static int px1751 = 0x7f0603c1;
        public static int px1752 = 0x7f0603c2;
        public static int px1753 = 0x7f0603c3;
        public static int px1754 = 0x7f0603c4;
        public static int px1755 = 0x7f0603c5;
        public static int px1756 = 0x7f0603c6;
        public static int px1757 = 0x7f0603c7;
        public static int px1758 = 0x7f0603c8;
        public static int px1759 = 0x7f0603c9;
        public static int px176 = 0x7f0603ca;
        public static int px1760 = 0x7f0603cb;
        public static int px1761 = 0x7f0603cc;
        public static int px1762 = 0x7f0603cd;
        public static int px1763 = 0x7f0603ce;
        public static int px1764 = 0x7f0603cf;
        public static int px1765 = 0x7f0603d0;
        public static int px1766 = 0x7f0603d1;
        public static int px1767 = 0x7f0603d2;
        public static int px1768 = 0x7f0603d3;
        public static int px1769 = 0x7f0603d4;
        public static int px177 = 0x7f0603d5;
        public static int px1770 = 0x7f0603d6;
        public static int px1771 = 0x7f0603d7;
        public static int px1772 = 0x7f0603d8;
        public static int px1773 = 0x7f0603d9;
        public static int px1774 = 0x7f0603da;
        public static int px1775 = 0x7f0603db;
        public static int px1776 = 0x7f0603dc;
        public static int px1777 = 0x7f0603dd;
        public static int px1778 = 0x7f0603de;
        public static int px1779 = 0x7f0603df;
        public static int px178 = 0x7f0603e0;
        public static int px1780 = 0x7f0603e1;
        public static int px1781 = 0x7f0603e2;
        public static int px1782 = 0x7f0603e3;
        public static int px1783 = 0x7f0603e4;
        public static int px1784 = 0x7f0603e5;
        public static int px1785 = 0x7f0603e6;
        public static int px1786 = 0x7f0603e7;
        public static int px1787 = 0x7f0603e8;
        public static int px1788 = 0x7f0603e9;
        public static int px1789 = 0x7f0603ea;
        public static int px179 = 0x7f0603eb;
        public static int px1790 = 0x7f0603ec;
        public static int px1791 = 0x7f0603ed;
        public static int px1792 = 0x7f0603ee;
        public static int px1793 = 0x7f0603ef;
        public static int px1794 = 0x7f0603f0;
        public static int px1795 = 0x7f0603f1;
        public static int px1796 = 0x7f0603f2;
        public static int px1797 = 0x7f0603f3;
        public static int px1798 = 0x7f0603f4;
        public static int px1799 = 0x7f0603f5;
        public static int px18 = 0x7f0603f6;
        public static int px180 = 0x7f0603f7;
        public static int px1800 = 0x7f0603f8;
        public static int px1801 = 0x7f0603f9;
        public static int px1802 = 0x7f0603fa;
        public static int px1803 = 0x7f0603fb;
        public static int px1804 = 0x7f0603fc;
        public static int px1805 = 0x7f0603fd;
        public static int px1806 = 0x7f0603fe;
        public static int px1807 = 0x7f0603ff;
        public static int px1808 = 0x7f060400;
        public static int px1809 = 0x7f060401;
        public static int px181 = 0x7f060402;
        public static int px1810 = 0x7f060403;
        public static int px1811 = 0x7f060404;
        public static int px1812 = 0x7f060405;
        public static int px1813 = 0x7f060406;
        public static int px1814 = 0x7f060407;
        public static int px1815 = 0x7f060408;
        public static int px1816 = 0x7f060409;
        public static int px1817 = 0x7f06040a;
        public static int px1818 = 0x7f06040b;
        public static int px1819 = 0x7f06040c;
        public static int px182 = 0x7f06040d;
        public static int px1820 = 0x7f06040e;
        public static int px1821 = 0x7f06040f;
        public static int px1822 = 0x7f060410;
        public static int px1823 = 0x7f060411;
        public static int px1824 = 0x7f060412;
        public static int px1825 = 0x7f060413;
        public static int px1826 = 0x7f060414;
        public static int px1827 = 0x7f060415;
        public static int px1828 = 0x7f060416;
        public static int px1829 = 0x7f060417;
        public static int px183 = 0x7f060418;
        public static int px1830 = 0x7f060419;
        public static int px1831 = 0x7f06041a;
        public static int px1832 = 0x7f06041b;
        public static int px1833 = 0x7f06041c;
        public static int px1834 = 0x7f06041d;
        public static int px1835 = 0x7f06041e;
        public static int px1836 = 0x7f06041f;
        public static int px1837 = 0x7f060420;
        public static int px1838 = 0x7f060421;
        public static int px1839 = 0x7f060422;
        public static int px184 = 0x7f060423;
        public static int px1840 = 0x7f060424;
        public static int px1841 = 0x7f060425;
        public static int px1842 = 0x7f060426;
        public static int px1843 = 0x7f060427;
        public static int px1844 = 0x7f060428;
        public static int px1845 = 0x7f060429;
        public static int px1846 = 0x7f06042a;
        public static int px1847 = 0x7f06042b;
        public static int px1848 = 0x7f06042c;
        public static int px1849 = 0x7f06042d;
        public static int px185 = 0x7f06042e;
        public static int px1850 = 0x7f06042f;
        public static int px1851 = 0x7f060430;
        public static int px1852 = 0x7f060431;
        public static int px1853 = 0x7f060432;
        public static int px1854 = 0x7f060433;
        public static int px1855 = 0x7f060434;
        public static int px1856 = 0x7f060435;
        public static int px1857 = 0x7f060436;
        public static int px1858 = 0x7f060437;
        public static int px1859 = 0x7f060438;
        public static int px186 = 0x7f060439;
        public static int px1860 = 0x7f06043a;
        public static int px1861 = 0x7f06043b;
        public static int px1862 = 0x7f06043c;
        public static int px1863 = 0x7f06043d;
        public static int px1864 = 0x7f06043e;
        public static int px1865 = 0x7f06043f;
        public static int px1866 = 0x7f060440;
        public static int px1867 = 0x7f060441;
        public static int px1868 = 0x7f060442;
        public static int px1869 = 0x7f060443;
        public static int px187 = 0x7f060444;
        public static int px1870 = 0x7f060445;
        public static int px1871 = 0x7f060446;
        public static int px1872 = 0x7f060447;
        public static int px1873 = 0x7f060448;
        public static int px1874 = 0x7f060449;
        public static int px1875 = 0x7f06044a;
        public static int px1876 = 0x7f06044b;
        public static int px1877 = 0x7f06044c;
        public static int px1878 = 0x7f06044d;
        public static int px1879 = 0x7f06044e;
        public static int px188 = 0x7f06044f;
        public static int px1880 = 0x7f060450;
        public static int px1881 = 0x7f060451;
        public static int px1882 = 0x7f060452;
        public static int px1883 = 0x7f060453;
        public static int px1884 = 0x7f060454;
        public static int px1885 = 0x7f060455;
        public static int px1886 = 0x7f060456;
        public static int px1887 = 0x7f060457;
        public static int px1888 = 0x7f060458;
        public static int px1889 = 0x7f060459;
        public static int px189 = 0x7f06045a;
        public static int px1890 = 0x7f06045b;
        public static int px1891 = 0x7f06045c;
        public static int px1892 = 0x7f06045d;
        public static int px1893 = 0x7f06045e;
        public static int px1894 = 0x7f06045f;
        public static int px1895 = 0x7f060460;
        public static int px1896 = 0x7f060461;
        public static int px1897 = 0x7f060462;
        public static int px1898 = 0x7f060463;
        public static int px1899 = 0x7f060464;
        public static int px19 = 0x7f060465;
        public static int px190 = 0x7f060466;
        public static int px1900 = 0x7f060467;
        public static int px1901 = 0x7f060468;
        public static int px1902 = 0x7f060469;
        public static int px1903 = 0x7f06046a;
        public static int px1904 = 0x7f06046b;
        public static int px1905 = 0x7f06046c;
        public static int px1906 = 0x7f06046d;
        public static int px1907 = 0x7f06046e;
        public static int px1908 = 0x7f06046f;
        public static int px1909 = 0x7f060470;
        public static int px191 = 0x7f060471;
        public static int px1910 = 0x7f060472;
        public static int px1911 = 0x7f060473;
        public static int px1912 = 0x7f060474;
        public static int px1913 = 0x7f060475;
        public static int px1914 = 0x7f060476;
        public static int px1915 = 0x7f060477;
        public static int px1916 = 0x7f060478;
        public static int px1917 = 0x7f060479;
        public static int px1918 = 0x7f06047a;
        public static int px1919 = 0x7f06047b;
        public static int px192 = 0x7f06047c;
        public static int px1920 = 0x7f06047d;
        public static int px1921 = 0x7f06047e;
        public static int px1922 = 0x7f06047f;
        public static int px1923 = 0x7f060480;
        public static int px1924 = 0x7f060481;
        public static int px1925 = 0x7f060482;
        public static int px1926 = 0x7f060483;
        public static int px1927 = 0x7f060484;
        public static int px1928 = 0x7f060485;
        public static int px1929 = 0x7f060486;
        public static int px193 = 0x7f060487;
        public static int px1930 = 0x7f060488;
        public static int px1931 = 0x7f060489;
        public static int px1932 = 0x7f06048a;
        public static int px1933 = 0x7f06048b;
        public static int px1934 = 0x7f06048c;
        public static int px1935 = 0x7f06048d;
        public static int px1936 = 0x7f06048e;
        public static int px1937 = 0x7f06048f;
        public static int px1938 = 0x7f060490;
        public static int px1939 = 0x7f060491;
        public static int px194 = 0x7f060492;
        public static int px1940 = 0x7f060493;
        public static int px1941 = 0x7f060494;
        public static int px1942 = 0x7f060495;
        public static int px1943 = 0x7f060496;
        public static int px1944 = 0x7f060497;
        public static int px1945 = 0x7f060498;
        public static int px1946 = 0x7f060499;
        public static int px1947 = 0x7f06049a;
        public static int px1948 = 0x7f06049b;
        public static int px1949 = 0x7f06049c;
        public static int px195 = 0x7f06049d;
        public static int px1950 = 0x7f06049e;
        public static int px1951 = 0x7f06049f;
        public static int px1952 = 0x7f0604a0;
        public static int px1953 = 0x7f0604a1;
        public static int px1954 = 0x7f0604a2;
        public static int px1955 = 0x7f0604a3;
        public static int px1956 = 0x7f0604a4;
        public static int px1957 = 0x7f0604a5;
        public static int px1958 = 0x7f0604a6;
        public static int px1959 = 0x7f0604a7;
        public static int px196 = 0x7f0604a8;
        public static int px1960 = 0x7f0604a9;
        public static int px1961 = 0x7f0604aa;
        public static int px1962 = 0x7f0604ab;
        public static int px1963 = 0x7f0604ac;
        public static int px1964 = 0x7f0604ad;
        public static int px1965 = 0x7f0604ae;
        public static int px1966 = 0x7f0604af;
        public static int px1967 = 0x7f0604b0;
        public static int px1968 = 0x7f0604b1;
        public static int px1969 = 0x7f0604b2;
        public static int px197 = 0x7f0604b3;
        public static int px1970 = 0x7f0604b4;
        public static int px1971 = 0x7f0604b5;
        public static int px1972 = 0x7f0604b6;
        public static int px1973 = 0x7f0604b7;
        public static int px1974 = 0x7f0604b8;
        public static int px1975 = 0x7f0604b9;
        public static int px1976 = 0x7f0604ba;
        public static int px1977 = 0x7f0604bb;
        public static int px1978 = 0x7f0604bc;
        public static int px1979 = 0x7f0604bd;
        public static int px198 = 0x7f0604be;
        public static int px1980 = 0x7f0604bf;
        public static int px1981 = 0x7f0604c0;
        public static int px1982 = 0x7f0604c1;
        public static int px1983 = 0x7f0604c2;
        public static int px1984 = 0x7f0604c3;
        public static int px1985 = 0x7f0604c4;
        public static int px1986 = 0x7f0604c5;
        public static int px1987 = 0x7f0604c6;
        public static int px1988 = 0x7f0604c7;
        public static int px1989 = 0x7f0604c8;
        public static int px199 = 0x7f0604c9;
        public static int px1990 = 0x7f0604ca;
        public static int px1991 = 0x7f0604cb;
        public static int px1992 = 0x7f0604cc;
        public static int px1993 = 0x7f0604cd;
        public static int px1994 = 0x7f0604ce;
        public static int px1995 = 0x7f0604cf;
        public static int px1996 = 0x7f0604d0;
        public static int px1997 = 0x7f0604d1;
        public static int px1998 = 0x7f0604d2;
        public static int px1999 = 0x7f0604d3;
        public static int px2 = 0x7f0604d4;
        public static int px20 = 0x7f0604d5;
        public static int px200 = 0x7f0604d6;
        public static int px2000 = 0x7f0604d7;
        public static int px2001 = 0x7f0604d8;
        public static int px2002 = 0x7f0604d9;
        public static int px2003 = 0x7f0604da;
        public static int px2004 = 0x7f0604db;
        public static int px2005 = 0x7f0604dc;
        public static int px2006 = 0x7f0604dd;
        public static int px2007 = 0x7f0604de;
        public static int px2008 = 0x7f0604df;
        public static int px2009 = 0x7f0604e0;
        public static int px201 = 0x7f0604e1;
        public static int px2010 = 0x7f0604e2;
        public static int px2011 = 0x7f0604e3;
        public static int px2012 = 0x7f0604e4;
        public static int px2013 = 0x7f0604e5;
        public static int px2014 = 0x7f0604e6;
        public static int px2015 = 0x7f0604e7;
        public static int px2016 = 0x7f0604e8;
        public static int px2017 = 0x7f0604e9;
        public static int px2018 = 0x7f0604ea;
        public static int px2019 = 0x7f0604eb;
        public static int px202 = 0x7f0604ec;
        public static int px2020 = 0x7f0604ed;
        public static int px2021 = 0x7f0604ee;
        public static int px2022 = 0x7f0604ef;
        public static int px2023 = 0x7f0604f0;
        public static int px2024 = 0x7f0604f1;
        public static int px2025 = 0x7f0604f2;
        public static int px2026 = 0x7f0604f3;
        public static int px2027 = 0x7f0604f4;
        public static int px2028 = 0x7f0604f5;
        public static int px2029 = 0x7f0604f6;
        public static int px203 = 0x7f0604f7;
        public static int px2030 = 0x7f0604f8;
        public static int px2031 = 0x7f0604f9;
        public static int px2032 = 0x7f0604fa;
        public static int px2033 = 0x7f0604fb;
        public static int px2034 = 0x7f0604fc;
        public static int px2035 = 0x7f0604fd;
        public static int px2036 = 0x7f0604fe;
        public static int px2037 = 0x7f0604ff;
        public static int px2038 = 0x7f060500;
        public static int px2039 = 0x7f060501;
        public static int px204 = 0x7f060502;
        public static int px2040 = 0x7f060503;
        public static int px2041 = 0x7f060504;
        public static int px2042 = 0x7f060505;
        public static int px2043 = 0x7f060506;
        public static int px2044 = 0x7f060507;
        public static int px2045 = 0x7f060508;
        public static int px2046 = 0x7f060509;
        public static int px2047 = 0x7f06050a;
        public static int px2048 = 0x7f06050b;
        public static int px2049 = 0x7f06050c;
        public static int px205 = 0x7f06050d;
        public static int px2050 = 0x7f06050e;
        public static int px2051 = 0x7f06050f;
        public static int px2052 = 0x7f060510;
        public static int px2053 = 0x7f060511;
        public static int px2054 = 0x7f060512;
        public static int px2055 = 0x7f060513;
        public static int px2056 = 0x7f060514;
        public static int px2057 = 0x7f060515;
        public static int px2058 = 0x7f060516;
        public static int px2059 = 0x7f060517;
        public static int px206 = 0x7f060518;
        public static int px2060 = 0x7f060519;
        public static int px2061 = 0x7f06051a;
        public static int px2062 = 0x7f06051b;
        public static int px2063 = 0x7f06051c;
        public static int px2064 = 0x7f06051d;
        public static int px2065 = 0x7f06051e;
        public static int px2066 = 0x7f06051f;

        private dimen() {
        }

        public static int px8_ = 0x7f060f13;

        public static int px8 = 0x7f060ea4;

        public static int px9 = 0x7f060f14;

        public static int px_20 = 0x7f060f84;

        public static int px_130 = 0x7f060f83;

        public static int px77 = 0x7f060e83;

        public static int px78 = 0x7f060e8e;

        public static int px79 = 0x7f060e99;

        public static int px80 = 0x7f060ea5;

        public static int px81 = 0x7f060eb0;

        public static int px82 = 0x7f060ebb;

        public static int px83 = 0x7f060ec6;

        public static int px84 = 0x7f060ed1;

        public static int px85 = 0x7f060edc;

        public static int px86 = 0x7f060ee7;

        public static int px87 = 0x7f060ef2;

        public static int px88 = 0x7f060efd;

        public static int px89 = 0x7f060f08;

        public static int px90 = 0x7f060f15;

        public static int px91 = 0x7f060f20;

        public static int px92 = 0x7f060f2b;

        public static int px93 = 0x7f060f36;

        public static int px94 = 0x7f060f41;

        public static int px95 = 0x7f060f4c;

        public static int px96 = 0x7f060f57;

        public static int px97 = 0x7f060f62;

        public static int px98 = 0x7f060f6d;

        public static int px99 = 0x7f060f78;

        public static int px762 = 0x7f060e7b;

        public static int px763 = 0x7f060e7c;

        public static int px764 = 0x7f060e7d;

        public static int px765 = 0x7f060e7e;

        public static int px766 = 0x7f060e7f;

        public static int px767 = 0x7f060e80;

        public static int px768 = 0x7f060e81;

        public static int px769 = 0x7f060e82;

        public static int px770 = 0x7f060e84;

        public static int px771 = 0x7f060e85;

        public static int px772 = 0x7f060e86;

        public static int px773 = 0x7f060e87;

        public static int px774 = 0x7f060e88;

        public static int px775 = 0x7f060e89;

        public static int px776 = 0x7f060e8a;

        public static int px777 = 0x7f060e8b;

        public static int px778 = 0x7f060e8c;

        public static int px779 = 0x7f060e8d;

        public static int px780 = 0x7f060e8f;

        public static int px781 = 0x7f060e90;

        public static int px782 = 0x7f060e91;

        public static int px783 = 0x7f060e92;

        public static int px784 = 0x7f060e93;

        public static int px785 = 0x7f060e94;

        public static int px786 = 0x7f060e95;

        public static int px787 = 0x7f060e96;

        public static int px788 = 0x7f060e97;

        public static int px789 = 0x7f060e98;

        public static int px790 = 0x7f060e9a;

        public static int px791 = 0x7f060e9b;

        public static int px792 = 0x7f060e9c;

        public static int px793 = 0x7f060e9d;

        public static int px794 = 0x7f060e9e;

        public static int px795 = 0x7f060e9f;

        public static int px796 = 0x7f060ea0;

        public static int px797 = 0x7f060ea1;

        public static int px798 = 0x7f060ea2;

        public static int px799 = 0x7f060ea3;

        public static int px800 = 0x7f060ea6;

        public static int px801 = 0x7f060ea7;

        public static int px802 = 0x7f060ea8;

        public static int px803 = 0x7f060ea9;

        public static int px804 = 0x7f060eaa;

        public static int px805 = 0x7f060eab;

        public static int px806 = 0x7f060eac;

        public static int px807 = 0x7f060ead;

        public static int px808 = 0x7f060eae;

        public static int px809 = 0x7f060eaf;

        public static int px810 = 0x7f060eb1;

        public static int px811 = 0x7f060eb2;

        public static int px812 = 0x7f060eb3;

        public static int px813 = 0x7f060eb4;

        public static int px814 = 0x7f060eb5;

        public static int px815 = 0x7f060eb6;

        public static int px816 = 0x7f060eb7;

        public static int px817 = 0x7f060eb8;

        public static int px818 = 0x7f060eb9;

        public static int px819 = 0x7f060eba;

        public static int px820 = 0x7f060ebc;

        public static int px821 = 0x7f060ebd;

        public static int px822 = 0x7f060ebe;

        public static int px823 = 0x7f060ebf;

        public static int px824 = 0x7f060ec0;

        public static int px825 = 0x7f060ec1;

        public static int px826 = 0x7f060ec2;

        public static int px827 = 0x7f060ec3;

        public static int px828 = 0x7f060ec4;

        public static int px829 = 0x7f060ec5;

        public static int px830 = 0x7f060ec7;

        public static int px831 = 0x7f060ec8;

        public static int px832 = 0x7f060ec9;

        public static int px833 = 0x7f060eca;

        public static int px834 = 0x7f060ecb;

        public static int px835 = 0x7f060ecc;

        public static int px836 = 0x7f060ecd;

        public static int px837 = 0x7f060ece;

        public static int px838 = 0x7f060ecf;

        public static int px839 = 0x7f060ed0;

        public static int px840 = 0x7f060ed2;

        public static int px841 = 0x7f060ed3;

        public static int px842 = 0x7f060ed4;

        public static int px843 = 0x7f060ed5;

        public static int px844 = 0x7f060ed6;

        public static int px845 = 0x7f060ed7;

        public static int px846 = 0x7f060ed8;

        public static int px847 = 0x7f060ed9;

        public static int px848 = 0x7f060eda;

        public static int px849 = 0x7f060edb;

        public static int px850 = 0x7f060edd;

        public static int px851 = 0x7f060ede;

        public static int px852 = 0x7f060edf;

        public static int px853 = 0x7f060ee0;

        public static int px854 = 0x7f060ee1;

        public static int px855 = 0x7f060ee2;

        public static int px856 = 0x7f060ee3;

        public static int px857 = 0x7f060ee4;

        public static int px858 = 0x7f060ee5;

        public static int px859 = 0x7f060ee6;

        public static int px860 = 0x7f060ee8;

        public static int px861 = 0x7f060ee9;

        public static int px862 = 0x7f060eea;

        public static int px863 = 0x7f060eeb;

        public static int px864 = 0x7f060eec;

        public static int px865 = 0x7f060eed;

        public static int px866 = 0x7f060eee;

        public static int px867 = 0x7f060eef;

        public static int px868 = 0x7f060ef0;

        public static int px869 = 0x7f060ef1;

        public static int px870 = 0x7f060ef3;

        public static int px871 = 0x7f060ef4;

        public static int px872 = 0x7f060ef5;

        public static int px873 = 0x7f060ef6;

        public static int px874 = 0x7f060ef7;

        public static int px875 = 0x7f060ef8;

        public static int px876 = 0x7f060ef9;

        public static int px877 = 0x7f060efa;

        public static int px878 = 0x7f060efb;

        public static int px879 = 0x7f060efc;

        public static int px880 = 0x7f060efe;

        public static int px881 = 0x7f060eff;

        public static int px882 = 0x7f060f00;

        public static int px883 = 0x7f060f01;

        public static int px884 = 0x7f060f02;

        public static int px885 = 0x7f060f03;

        public static int px886 = 0x7f060f04;

        public static int px887 = 0x7f060f05;

        public static int px888 = 0x7f060f06;

        public static int px889 = 0x7f060f07;

        public static int px890 = 0x7f060f09;

        public static int px891 = 0x7f060f0a;

        public static int px892 = 0x7f060f0b;

        public static int px893 = 0x7f060f0c;

        public static int px894 = 0x7f060f0d;

        public static int px895 = 0x7f060f0e;

        public static int px896 = 0x7f060f0f;

        public static int px897 = 0x7f060f10;

        public static int px898 = 0x7f060f11;

        public static int px899 = 0x7f060f12;

        public static int px900 = 0x7f060f16;

        public static int px901 = 0x7f060f17;

        public static int px902 = 0x7f060f18;

        public static int px903 = 0x7f060f19;

        public static int px904 = 0x7f060f1a;

        public static int px905 = 0x7f060f1b;

        public static int px906 = 0x7f060f1c;

        public static int px907 = 0x7f060f1d;

        public static int px908 = 0x7f060f1e;

        public static int px909 = 0x7f060f1f;

        public static int px910 = 0x7f060f21;

        public static int px911 = 0x7f060f22;

        public static int px912 = 0x7f060f23;

        public static int px913 = 0x7f060f24;

        public static int px914 = 0x7f060f25;

        public static int px915 = 0x7f060f26;

        public static int px916 = 0x7f060f27;

        public static int px917 = 0x7f060f28;

        public static int px918 = 0x7f060f29;

        public static int px919 = 0x7f060f2a;

        public static int px920 = 0x7f060f2c;

        public static int px921 = 0x7f060f2d;

        public static int px922 = 0x7f060f2e;

        public static int px923 = 0x7f060f2f;

        public static int px924 = 0x7f060f30;

        public static int px925 = 0x7f060f31;

        public static int px926 = 0x7f060f32;

        public static int px927 = 0x7f060f33;

        public static int px928 = 0x7f060f34;

        public static int px929 = 0x7f060f35;

        public static int px930 = 0x7f060f37;

        public static int px931 = 0x7f060f38;

        public static int px932 = 0x7f060f39;

        public static int px933 = 0x7f060f3a;

        public static int px934 = 0x7f060f3b;

        public static int px935 = 0x7f060f3c;

        public static int px936 = 0x7f060f3d;

        public static int px937 = 0x7f060f3e;

        public static int px938 = 0x7f060f3f;

        public static int px939 = 0x7f060f40;

        public static int px940 = 0x7f060f42;

        public static int px941 = 0x7f060f43;

        public static int px942 = 0x7f060f44;

        public static int px943 = 0x7f060f45;

        public static int px944 = 0x7f060f46;

        public static int px945 = 0x7f060f47;

        public static int px946 = 0x7f060f48;

        public static int px947 = 0x7f060f49;

        public static int px948 = 0x7f060f4a;

        public static int px949 = 0x7f060f4b;

        public static int px950 = 0x7f060f4d;

        public static int px951 = 0x7f060f4e;

        public static int px952 = 0x7f060f4f;

        public static int px953 = 0x7f060f50;

        public static int px954 = 0x7f060f51;

        public static int px955 = 0x7f060f52;

        public static int px956 = 0x7f060f53;

        public static int px957 = 0x7f060f54;

        public static int px958 = 0x7f060f55;

        public static int px959 = 0x7f060f56;

        public static int px960 = 0x7f060f58;

        public static int px961 = 0x7f060f59;

        public static int px962 = 0x7f060f5a;

        public static int px963 = 0x7f060f5b;

        public static int px964 = 0x7f060f5c;

        public static int px965 = 0x7f060f5d;

        public static int px966 = 0x7f060f5e;

        public static int px967 = 0x7f060f5f;

        public static int px968 = 0x7f060f60;

        public static int px969 = 0x7f060f61;

        public static int px970 = 0x7f060f63;

        public static int px971 = 0x7f060f64;

        public static int px972 = 0x7f060f65;

        public static int px973 = 0x7f060f66;

        public static int px974 = 0x7f060f67;

        public static int px975 = 0x7f060f68;

        public static int px976 = 0x7f060f69;

        public static int px977 = 0x7f060f6a;

        public static int px978 = 0x7f060f6b;

        public static int px979 = 0x7f060f6c;

        public static int px980 = 0x7f060f6e;

        public static int px981 = 0x7f060f6f;

        public static int px982 = 0x7f060f70;

        public static int px983 = 0x7f060f71;

        public static int px984 = 0x7f060f72;

        public static int px985 = 0x7f060f73;

        public static int px986 = 0x7f060f74;

        public static int px987 = 0x7f060f75;

        public static int px988 = 0x7f060f76;

        public static int px989 = 0x7f060f77;

        public static int px990 = 0x7f060f79;

        public static int px991 = 0x7f060f7a;

        public static int px992 = 0x7f060f7b;

        public static int px993 = 0x7f060f7c;

        public static int px994 = 0x7f060f7d;

        public static int px995 = 0x7f060f7e;

        public static int px996 = 0x7f060f7f;

        public static int px997 = 0x7f060f80;

        public static int px998 = 0x7f060f81;

        public static int px999 = 0x7f060f82;
        public static int px32 = 0x7f060520;
	}

    /**
     * Drawable resource identifiers generated by the resource compiler.
     */
    public static final class drawable {

        private drawable() {
        }

        public static int back_icon = 0x7f07004f;

        public static int back_icon_white = 0x7f070050;

        public static int bbs_control_item_icon_alarm_clock = 0x7f070051;

        public static int bbs_control_item_icon_basic = 0x7f070052;

        public static int bbs_control_item_icon_clock = 0x7f070053;

        public static int bbs_control_item_icon_font = 0x7f070054;

        public static int bbs_control_item_icon_photo = 0x7f070055;

        public static int bbs_control_item_icon_theme = 0x7f070056;

        public static int bbs_control_item_icon_time = 0x7f070057;

        public static int bbs_device_icon = 0x7f070058;

        public static int bbs_refresh_btn_bg = 0x7f070059;

        public static int control_card_sub_icon = 0x7f070062;

        public static int control_item_icon_basic = 0x7f070063;

        public static int control_item_icon_bg = 0x7f070064;

        public static int control_item_icon_clock = 0x7f070065;

        public static int control_item_icon_font = 0x7f070066;

        public static int control_item_icon_healing = 0x7f070067;

        public static int control_item_icon_photo = 0x7f070068;

        public static int control_item_icon_time = 0x7f070069;

        public static int device_icon = 0x7f07006a;

        public static int ic_launcher_background = 0x7f070071;

        public static int mw_notice_bg = 0x7f070072;

        public static int mw_notice_icon = 0x7f070073;

        public static int myt_bg = 0x7f070074;

        public static int myt_control_item_icon_basic = 0x7f070075;

        public static int myt_control_item_icon_bg = 0x7f070076;

        public static int myt_control_item_icon_clock = 0x7f070077;

        public static int myt_control_item_icon_font = 0x7f070078;

        public static int myt_control_item_icon_healing = 0x7f070079;

        public static int myt_control_item_icon_photo = 0x7f07007a;

        public static int myt_device_control_item_bg = 0x7f07007b;

        public static int myt_device_shut_down = 0x7f07007c;

        public static int myt_product_icon = 0x7f07007d;

        public static int myt_product_icon_corner = 0x7f07007e;

        public static int pub_btn_bg = 0x7f070091;

        public static int pub_device_icon = 0x7f070092;

        public static int pub_no_connect = 0x7f070093;

        public static int pub_refresh_btn_bg = 0x7f070094;

        public static int rect_bg_bbs_radius_10 = 0x7f070095;

        public static int rect_bg_bbs_radius_16 = 0x7f070096;

        public static int rect_bg_f0f0f0ff_radius_10 = 0x7f070097;

        public static int rect_bg_myt_radius_10 = 0x7f070098;

        public static int rect_bg_white_radius_10 = 0x7f070099;

        public static int red = 0x7f07009a;

        public static int tips_btn_verify_bg = 0x7f07009c;

        public static int tips_dialog_bg = 0x7f07009d;

        public static int white = 0x7f0700a0;
    }

    /**
     * View identifier resources generated by the resource compiler.
     */
    public static final class id {

        private id() {
        }

        public static int agreement_content = 0x7f080044;

        public static int agreement_title = 0x7f080045;

        public static int alarm_clock_div = 0x7f080046;

        public static int alarm_clock_iv_item_icon = 0x7f080047;

        public static int alarm_clock_tv_item_sub_title = 0x7f080048;

        public static int alarm_clock_tv_item_title = 0x7f080049;

        public static int album_div = 0x7f08004a;

        public static int album_iv_item_icon = 0x7f08004b;

        public static int album_tv_item_sub_title = 0x7f08004c;

        public static int album_tv_item_title = 0x7f08004d;

        public static int basic_div = 0x7f08005f;

        public static int basic_iv_item_icon = 0x7f080060;

        public static int basic_tv_item_sub_title = 0x7f080061;

        public static int basic_tv_item_title = 0x7f080062;

        public static int bluetooth_device_div = 0x7f080067;

        public static int btn_encrypt_wgt_install = 0x7f08006d;

        public static int btn_refresh = 0x7f08006e;

        public static int button1 = 0x7f08006f;

        public static int button2 = 0x7f080070;

        public static int button3 = 0x7f080071;

        public static int button4 = 0x7f080072;

        public static int button5 = 0x7f080073;

        public static int button6 = 0x7f080074;

        public static int button7 = 0x7f080075;

        public static int button8 = 0x7f080076;

        public static int cancel_button = 0x7f08007b;

        public static int cl_device_item = 0x7f080086;

        public static int cl_device_notice = 0x7f080087;

        public static int cl_device_scan = 0x7f080088;

        public static int cl_nav_bar = 0x7f080089;

        public static int clock_div = 0x7f08008c;

        public static int clock_iv_item_icon = 0x7f08008d;

        public static int clock_tv_item_sub_title = 0x7f08008e;

        public static int clock_tv_item_title = 0x7f08008f;

        public static int device_icon = 0x7f0800a1;

        public static int device_name = 0x7f0800a2;

        public static int dialog_message = 0x7f0800a4;

        public static int dialog_title = 0x7f0800a5;

        public static int font_div = 0x7f0800c2;

        public static int font_iv_item_icon = 0x7f0800c3;

        public static int font_tv_item_sub_title = 0x7f0800c4;

        public static int font_tv_item_title = 0x7f0800c5;

        public static int ib_back = 0x7f0800d4;

        public static int iv_item_icon = 0x7f0800e1;

        public static int iv_no_connect = 0x7f0800e2;

        public static int iv_shut_down = 0x7f0800e3;

        public static int negative_button = 0x7f0800f8;

        public static int ok_button = 0x7f080104;

        public static int positive_button = 0x7f080115;

        public static int rootview = 0x7f080120;

        public static int rv_control_panel = 0x7f080121;

        public static int theme_div = 0x7f080163;

        public static int theme_iv_item_icon = 0x7f080164;

        public static int theme_tv_item_sub_title = 0x7f080165;

        public static int theme_tv_item_title = 0x7f080166;

        public static int time_div = 0x7f080168;

        public static int time_iv_item_icon = 0x7f080169;

        public static int time_tv_item_sub_title = 0x7f08016a;

        public static int time_tv_item_title = 0x7f08016b;

        public static int tv_dev_name = 0x7f080175;

        public static int tv_item_sub_title = 0x7f080176;

        public static int tv_item_title = 0x7f080177;

        public static int tv_no_connect = 0x7f080178;

        public static int tv_no_connect_desc_1 = 0x7f080179;

        public static int tv_no_connect_desc_2 = 0x7f08017a;

        public static int tv_notice_title = 0x7f08017b;

        public static int tv_sub_title = 0x7f08017c;

        public static int tv_title = 0x7f08017d;

        public static int web_view = 0x7f08018a;

        public static int welcome_msg = 0x7f08018b;
    }

    /**
     * Layout resource identifiers generated by the resource compiler.
     */
    public static final class layout {

        private layout() {
        }

        public static int activity_agreement = 0x7f0b001c;

        public static int activity_bbs_device_control_main_page = 0x7f0b001d;

        public static int activity_bbs_device_pair_page = 0x7f0b001e;

        public static int activity_device_control_main_page = 0x7f0b001f;

        public static int activity_device_control_web_container = 0x7f0b0020;

        public static int activity_device_pair_page = 0x7f0b0021;

        public static int activity_device_type_select_page = 0x7f0b0022;

        public static int activity_main_page = 0x7f0b0023;

        public static int activity_main_web_page = 0x7f0b0024;

        public static int activity_myt_device_control_main_page = 0x7f0b0025;

        public static int activity_myt_device_control_web_container = 0x7f0b0026;

        public static int activity_myt_device_pair_page = 0x7f0b0027;

        public static int activity_myt_device_type_select_page = 0x7f0b0028;

        public static int activity_pub_device_control_main_page = 0x7f0b0029;

        public static int activity_pub_device_control_web_container = 0x7f0b002a;

        public static int activity_pub_device_pair_page = 0x7f0b002b;

        public static int dialoglayout = 0x7f0b002d;

        public static int main = 0x7f0b0030;

        public static int activity_notice_desc = 0x7f0b004a;

        public static int permissions_dialog_layout = 0x7f0b0040;

        public static int tips_dialog_layout = 0x7f0b0047;

        public static int viewholder_device_control_item = 0x7f0b0048;

        public static int viewholder_myt_device_control_item = 0x7f0b0049;
    }

    /**
     * Mipmap resource identifiers generated by the resource compiler.
     */
    public static final class mipmap {

        private mipmap() {
        }

        public static int bbs_logo = 0x7f0c0000;

        public static int device = 0x7f0c0001;

        public static int dpa_icon = 0x7f0c0002;

        public static int keian_icon = 0x7f0c0003;

        public static int mic = 0x7f0c0004;

        public static int myt_logo = 0x7f0c0005;

        public static int pub_logo = 0x7f0c0006;

        public static int soaiy_logo = 0x7f0c0007;

        public static int yzg_logo = 0x7f0c0008;
    }

    /**
     * String resource identifiers generated by the resource compiler.
     */
    public static final class string {

        private string() {
        }

        public static int agreement_content = 0x7f0d001b;

        public static int agreement_title = 0x7f0d001c;

        public static int alarm_page_sub_title = 0x7f0d001d;

        public static int alarm_page_title = 0x7f0d001e;

        public static int album_name = 0x7f0d001f;

        public static int album_page_sub_title = 0x7f0d0020;

        public static int album_page_title = 0x7f0d0021;

        public static int app_ai_model_system_prompt = 0x7f0d0023;

        public static int app_bottom_voice_view_title = 0x7f0d0024;

        public static int app_closing_app_pls_wait = 0x7f0d0025;

        public static int app_large_model_answer_words_controller = 0x7f0d0026;

        public static int app_name_app_store = 0x7f0d0027;

        public static int app_name_bbs = 0x7f0d0028;

        public static int app_name_bluetooth = 0x7f0d0029;

        public static int app_name_clock = 0x7f0d002a;

        public static int app_name_mw = 0x7f0d002b;

        public static int app_name_myt = 0x7f0d002c;

        public static int app_name_pub = 0x7f0d002d;

        public static int app_name_screen_mirror = 0x7f0d002e;

        public static int app_name_settings = 0x7f0d002f;

        public static int app_name_yzg = 0x7f0d0030;

        public static int app_opening_app_list = 0x7f0d0031;

        public static int app_opening_app_pls_wait = 0x7f0d0032;

        public static int app_opening_network_setting = 0x7f0d0033;

        public static int app_opening_settings = 0x7f0d0034;

        public static int app_recording_cancel = 0x7f0d0035;

        public static int app_recording_listening = 0x7f0d0036;

        public static int app_recording_processing = 0x7f0d0037;

        public static int app_recording_send = 0x7f0d0038;

        public static int app_recording_tips_1 = 0x7f0d0039;

        public static int app_recording_tips_2 = 0x7f0d003a;

        public static int app_recording_tips_3 = 0x7f0d003b;

        public static int app_recording_tips_4 = 0x7f0d003c;

        public static int app_recording_tips_5 = 0x7f0d003d;

        public static int app_say_date_now = 0x7f0d003e;

        public static int app_say_first_content2 = 0x7f0d003f;

        public static int app_say_first_content3 = 0x7f0d0040;

        public static int app_say_first_content4 = 0x7f0d0041;

        public static int app_say_first_content5 = 0x7f0d0042;

        public static int app_say_play_youtube_abort_text = 0x7f0d0043;

        public static int app_send_llm_translate_date = 0x7f0d0044;

        public static int app_show_current_language = 0x7f0d0045;

        public static int app_show_example_1 = 0x7f0d0046;

        public static int app_show_example_2 = 0x7f0d0047;

        public static int app_show_example_3 = 0x7f0d0048;

        public static int app_show_listening_input = 0x7f0d0049;

        public static int app_show_network_error = 0x7f0d004a;

        public static int app_show_no_floating_windows = 0x7f0d004b;

        public static int app_show_no_modify_setting = 0x7f0d004c;

        public static int app_show_open_global_hot = 0x7f0d004d;

        public static int app_show_open_playlist = 0x7f0d004e;

        public static int app_show_opening_video = 0x7f0d004f;

        public static int app_show_recognizing_input = 0x7f0d0050;

        public static int app_show_waitting_input = 0x7f0d0051;

        public static int app_system_reboot = 0x7f0d0052;

        public static int app_system_shutdown = 0x7f0d0053;

        public static int base_control_name = 0x7f0d0054;

        public static int base_control_page_sub_title = 0x7f0d0055;

        public static int base_control_page_title = 0x7f0d0056;

        public static int bg_page_sub_title = 0x7f0d0057;

        public static int bg_page_title = 0x7f0d0058;

        public static int ble_unconnect_tips = 0x7f0d0059;

        public static int check_tip2 = 0x7f0d0061;

        public static int check_tips = 0x7f0d0062;

        public static int clock_name = 0x7f0d0063;

        public static int clock_page_sub_title = 0x7f0d0064;

        public static int clock_page_title = 0x7f0d0065;

        public static int connected_devices = 0x7f0d0066;

        public static int connection_failure_prompt = 0x7f0d0067;

        public static int control_page_title = 0x7f0d0068;

        public static int dev_name = 0x7f0d0069;

        public static int dev_name2 = 0x7f0d006a;

        public static int dev_type_sub_title = 0x7f0d006b;

        public static int font_page_sub_title = 0x7f0d006c;

        public static int font_page_title = 0x7f0d006d;

        public static int lyrics_background_name = 0x7f0d006e;

        public static int lyrics_font_name = 0x7f0d006f;

        public static int music_effect_human = 0x7f0d0070;

        public static int music_effect_low_pitch = 0x7f0d0071;

        public static int music_effect_rock = 0x7f0d0072;

        public static int music_effect_stander = 0x7f0d0073;

        public static int not_connected_prompt = 0x7f0d0074;

        public static int not_searched = 0x7f0d0075;

        public static int notice_title = 0x7f0d0076;

        public static int pair_page_title = 0x7f0d0077;

        public static int permission_tips = 0x7f0d0078;

        public static int permissions_btn_cancel = 0x7f0d0079;

        public static int permissions_btn_verify = 0x7f0d007a;

        public static int permissions_tips1 = 0x7f0d007b;

        public static int permissions_tips2 = 0x7f0d007c;

        public static int permissions_title = 0x7f0d007d;

        public static int question_type_intent_recognition_play_number = 0x7f0d0085;

        public static int refresh = 0x7f0d0086;

        public static int theme_cherry_blossom = 0x7f0d0089;

        public static int theme_fireplace = 0x7f0d008a;

        public static int theme_living_room = 0x7f0d008b;

        public static int theme_ocean_wave = 0x7f0d008c;

        public static int theme_random = 0x7f0d008d;

        public static int theme_ravine_lake = 0x7f0d008e;

        public static int theme_restaurant_rain = 0x7f0d008f;

        public static int theme_starry_sky = 0x7f0d0090;

        public static int theme_tunnel = 0x7f0d0091;

        public static int theme_underwater = 0x7f0d0092;

        public static int theme_window_reading = 0x7f0d0093;

        public static int time_name = 0x7f0d0094;

        public static int time_page_sub_title = 0x7f0d0095;

        public static int time_page_title = 0x7f0d0096;

        public static int tips_btn_cancel = 0x7f0d0097;

        public static int tips_btn_verify = 0x7f0d0098;

        public static int tips_content = 0x7f0d0099;

        public static int tips_content_click_str = 0x7f0d009a;

        public static int tips_title = 0x7f0d009b;

        public static int welcome_msg = 0x7f0d009c;
    }

    /**
     * Style resource identifiers generated by the resource compiler.
     */
    public static final class style {

        private style() {
        }

        public static int AppTheme = 0x7f0e0005;

        public static int ProjectDialogTheme = 0x7f0e00ad;
    }

    /**
     * Colour resource identifiers generated by the resource compiler.
     */
    public static final class color {

        private color() {
        }

        public static int link_str_color = 0x7f050000;
    }
}

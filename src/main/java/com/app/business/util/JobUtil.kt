/*
 * Translates job codes to names and back using two flat arrays of alternating code and name
 * entries: each even index holds a code, and the odd index after it holds that code's name.
 * classificationTable lists the 14 top-level categories. detailedJobTable repeats each category
 * pair and follows it with that category's second-level codes, which are the category code plus
 * two digits. Every lookup is a linear scan filtered by index parity, and the position-based
 * methods depend on array order.
 */
package com.app.business.util

import java.io.Serializable

object JobUtil {
    /**
     * Code and name pair returned by the find methods; the declared serialVersionUID fixes the
     * version Java serialization checks instead of one computed from the class.
     */
    class Job(var jobId: String? = null, var jobName: String? = null) : Serializable {
        companion object {
            private const val serialVersionUID = 42L
        }
    }

    /**
     * Returns the name right after the first equal code, so it resolves both category codes ("AA"
     * gives 农林牧业) and second-level codes ("AA01" gives 兽医). The return inside the inline
     * forEachIndexed exits the whole function. An unknown code yields an empty string, not null.
     */
    fun getJobNameById(jobId: String): String {
        detailedJobTable.forEachIndexed { index, s ->
            if (index % 2 == 0) {
                // index + 1 stays in bounds because every code is directly followed by its name.
                if (s == jobId) return detailedJobTable[index + 1]
            }
        }
        return ""
    }

    val classificationTable = arrayOf(
        "AA",
        "农林牧业",
        "CE",
        "通讯电子",
        "CM",
        "文化传媒",
        "EP",
        "能源环保",
        "ET",
        "教育培训",
        "FC",
        "金融",
        "IT",
        "IT互联网",
        "LI",
        "轻工贸易",
        "MB",
        "医疗生物",
        "MF",
        "生产制造",
        "OT",
        "其他",
        "PW",
        "政法公益",
        "RE",
        "房产建筑",
        "SI",
        "服务业"
    )

    /**
     * Collects the odd-index entries, giving the 14 category names in table order. Position i
     * pairs with getClassificationCode(i): "IT互联网" sits at classificationTable[13], which is list
     * position 6, and getClassificationCode(6) reads classificationTable[12], which is "IT".
     */
    fun getClassificationNames(): List<String> {
        val list = mutableListOf<String>()
        classificationTable.forEachIndexed { index, s ->
            if (index % 2 == 1) {
                list.add(s)
            }
        }
        return list
    }

    /**
     * Each category pair comes first, then its second-level pairs. Order matters because the
     * position-based methods count entries as they appear. CM18 sits between CM08 and CM09, so it
     * is position 8 of the CM group, not 17.
     */
    val detailedJobTable = arrayOf(
        "AA",
        "农林牧业",
        "AA01",
        "兽医",
        "AA02",
        "饲养",
        "AA03",
        "养殖",
        "AA04",
        "销售",
        "AA05",
        "项目管理",
        "AA06",
        "技术员",
        "AA07",
        "加工/质检",
        "AA08",
        "市场商务",
        "AA09",
        "机械设备",
        "CE",
        "通讯电子",
        "CE01",
        "销售",
        "CE02",
        "生产制造",
        "CE03",
        "技工普工",
        "CE04",
        "硬件研发",
        "CE05",
        "工程/维护",
        "CE06",
        "经营管理",
        "CE07",
        "市场商务",
        "CE08",
        "行政人员",
        "CE09",
        "工业设计",
        "CE10",
        "采购物控",
        "CE11",
        "增值业务",
        "CM",
        "文化传媒",
        "CM01",
        "设计",
        "CM02",
        "动画",
        "CM03",
        "行政人事",
        "CM04",
        "销售",
        "CM05",
        "品牌",
        "CM06",
        "公关",
        "CM07",
        "策划",
        "CM08",
        "高管",
        "CM18",
        "自由撰稿人",
        "CM09",
        "艺人",
        "CM10",
        "经纪人",
        "CM11",
        "演出/会展",
        "CM12",
        "市场商务",
        "CM13",
        "编导制作",
        "CM14",
        "编辑记者",
        "CM15",
        "艺术家",
        "CM16",
        "收藏",
        "CM17",
        "出版发行",
        "EP",
        "能源环保",
        "EP01",
        "能源/矿工",
        "EP02",
        "地质勘查",
        "EP03",
        "环境科学",
        "EP04",
        "环保",
        "ET",
        "教育培训",
        "ET01",
        "市场销售",
        "ET02",
        "幼教",
        "ET03",
        "艺术体育",
        "ET04",
        "职业技能",
        "ET05",
        "培训讲师",
        "ET06",
        "人民教师",
        "ET07",
        "行政人事",
        "ET08",
        "教务/管理",
        "ET09",
        "课外辅导",
        "ET10",
        "科研/学者",
        "ET11",
        "中专技校",
        "ET12",
        "移民留学",
        "ET13",
        "特岗教师",
        "FC",
        "金融",
        "FC01",
        "销售/理财",
        "FC02",
        "银行",
        "FC03",
        "财税/审计",
        "FC04",
        "交易证券",
        "FC05",
        "高管",
        "FC06",
        "市场商务",
        "FC07",
        "风投/投行",
        "FC08",
        "担保/信贷",
        "FC09",
        "保险",
        "FC10",
        "人力资源",
        "FC11",
        "行政后勤",
        "FC12",
        "客户服务",
        "FC13",
        "融资租赁",
        "FC14",
        "咨询服务",
        "FC15",
        "拍卖典当",
        "IT",
        "IT互联网",
        "IT01",
        "研发",
        "IT02",
        "设计",
        "IT03",
        "销售",
        "IT04",
        "运营/编辑",
        "IT05",
        "产品",
        "IT06",
        "市场商务",
        "IT07",
        "高管",
        "IT08",
        "运营/安全",
        "IT09",
        "人力HR",
        "IT10",
        "行政后勤",
        "IT11",
        "测试",
        "IT12",
        "客服",
        "IT13",
        "项目管理",
        "LI",
        "轻工贸易",
        "LI01",
        "销售",
        "LI02",
        "纺织服装",
        "LI03",
        "贸易进出口",
        "LI04",
        "采购",
        "LI05",
        "仓储/物流",
        "LI06",
        "食品饮料",
        "LI07",
        "建材家居",
        "LI08",
        "商贸百货",
        "LI09",
        "包装印刷",
        "LI10",
        "市场商务",
        "LI11",
        "行政人事",
        "LI12",
        "工艺礼品",
        "LI13",
        "产品设计",
        "LI14",
        "产品研发",
        "LI15",
        "珠宝首饰",
        "LI16",
        "质检/认证",
        "LI17",
        "机电仪表",
        "LI18",
        "客服",
        "MB",
        "医疗生物",
        "MB01",
        "销售",
        "MB02",
        "医生",
        "MB03",
        "护士/护理",
        "MB04",
        "保健按摩",
        "MB05",
        "行政人事",
        "MB06",
        "经营管理",
        "MB07",
        "市场商务",
        "MB08",
        "医生生产",
        "MB09",
        "医学研发",
        "MB10",
        "辅诊/药剂",
        "MB11",
        "宠物",
        "MF",
        "生产制造",
        "MF01",
        "生产管理",
        "MF02",
        "生产运营",
        "MF03",
        "销售与服务",
        "MF04",
        "电子/电器",
        "MF05",
        "汽车",
        "MF06",
        "机械制造",
        "MF07",
        "服装/纺织",
        "MF08",
        "技工",
        "MF09",
        "生物/制药",
        "MF10",
        "医疗器械",
        "MF11",
        "化工",
        "OT",
        "其他",
        "OT01",
        "自由职业",
        "OT02",
        "社会工作者",
        "OT03",
        "学生",
        "PW",
        "政法公益",
        "PW01",
        "国家机关",
        "PW02",
        "事业单位",
        "PW03",
        "科研机构",
        "PW04",
        "国企",
        "PW05",
        "后勤人事",
        "PW06",
        "公安/司法",
        "PW07",
        "律师/法务",
        "PW08",
        "军队武警",
        "PW09",
        "社团协会",
        "PW10",
        "咨询",
        "PW11",
        "顾问",
        "PW12",
        "调研",
        "PW13",
        "数据分析",
        "PW14",
        "翻译",
        "RE",
        "房产建筑",
        "RE01",
        "装修施工",
        "RE02",
        "销售",
        "RE03",
        "经纪人",
        "RE04",
        "设计规划",
        "RE05",
        "项目管理",
        "RE06",
        "高管",
        "RE07",
        "市场商务",
        "RE08",
        "行政人事",
        "RE09",
        "质检造价",
        "RE10",
        "开发/物业",
        "SI",
        "服务业",
        "SI01",
        "市场销售",
        "SI02",
        "娱乐/餐饮",
        "SI03",
        "经营管理",
        "SI04",
        "个体/网店",
        "SI05",
        "交通物流",
        "SI06",
        "服务/接班",
        "SI07",
        "美容/造型师",
        "SI08",
        "保健",
        "SI09",
        "酒店/旅游",
        "SI10",
        "行政后勤",
        "SI11",
        "人力HR",
        "SI12",
        "机电维修",
        "SI13",
        "安保",
        "SI14",
        "运动健身",
        "SI15",
        "家政保洁",
        "SI16",
        "客服"
    )

    /**
     * Returns the second-level job at zero-based position secondJobNameIndex within a category,
     * counting in the same order listJobsByClassification lists names. Example: ("CM", 8) counts
     * CM01 as 0 through CM08 as 7, then CM18 as 8, giving Job("CM18", "自由撰稿人"). Returns null when
     * the position runs past the group or no code matches.
     */
    fun findJobByClassification(
        firstClassificationJobId: String,
        secondJobNameIndex: Int
    ): Job? {
        // Starts at -1 so the first matching code is counted as position 0.
        var currentIndex = -1
        detailedJobTable.forEachIndexed { index, s ->
            if (index % 2 == 0) {
                // Matching uses startsWith, so the argument has to be a complete category code to
                // select a single group.
                if (s.startsWith(firstClassificationJobId)) {
                    // Skips the category's own pair, which also starts with the prefix but is not
                    // a second-level job.
                    if (s != firstClassificationJobId) {
                        currentIndex++
                        if (currentIndex == secondJobNameIndex) {
                            return Job(s, detailedJobTable[index + 1])
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 根据二级分类ID查找对应的一级分类
     * @param secondClassificationJobId 二级分类ID，如"AA01"
     * @return 返回包含一级分类ID和名称的Job对象，如果找不到则返回null
     */
    fun findJobByClassificationId(secondClassificationJobId: String): Job? {
        // Removing every digit turns "AA01" into "AA". That result must equal a
        // classificationTable code, otherwise the method returns null.
        val firstClassificationId = secondClassificationJobId.replace(Regex("[0-9]"), "")
        classificationTable.forEachIndexed { index, s ->
            if (index % 2 == 0) {
                if (s == firstClassificationId) {
                    // Yields the category code and name, e.g. Job("AA", "农林牧业").
                    return Job(s, classificationTable[index + 1])
                }
            }
        }
        return null
    }

    /**
     * Lists a category's second-level job names in table order with the same filter
     * findJobByClassification uses. The name at position i is therefore the one that method
     * returns for secondJobNameIndex i. Example: "EP" gives 能源/矿工, 地质勘查, 环境科学, 环保.
     */
    fun listJobsByClassification(firstClassificationJobId: String): List<String> {
        val list = mutableListOf<String>()
        detailedJobTable.forEachIndexed { index, s ->
            if (index % 2 == 0) {
                if (s.startsWith(firstClassificationJobId)) {
                    if (s != firstClassificationJobId) {
                        list.add(detailedJobTable[index + 1])
                    }
                }
            }
        }
        return list
    }

    /**
     * Maps a position from getClassificationNames back to its category code by doubling it;
     * positions outside 0 to 13 throw ArrayIndexOutOfBoundsException.
     */
    fun getClassificationCode(jobNameIndex: Int): String {
        return classificationTable[jobNameIndex * 2]
    }
}

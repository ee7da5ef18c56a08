/*
 * Holds the editable state of a blind-date post form and converts it between a
 * CommunityEvvaNixBean and the fields the layout shows. Data comes in through
 * requestUserPostsInfo, which binds a saved post via bindPosts or, if the request fails, the
 * signed-in user's profile via loadProfile. Both paths go through bindProfile, which fills the
 * ObservableField texts for display and the nullable fields that record list positions or stored
 * values. The click listeners only publish an ItemType on navigationEvent. updatePostsProgress
 * turns the filled fields into percentage LiveData, and buildCommunityBean reads the same fields
 * back into a bean for submitPosts, postRefreshEvent and the initial UI event.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.spans.SingleClickListener
import app.common.HometownFormatter
import app.common.ProfileFormatter
import app.qrcode.UserInfoUtils
import app.base2.ValueHolder
import org.greenrobot.eventbus.EventBus
import app.basic.event.EventBusMessage
import app.ui.posts.ItemType
import com.app.business.util.JobUtil
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.util.KLog
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

class PublishPostsVM : BaseViewModel() {
    companion object {
        const val TAG: String = "MinePostsVM"
    }


    /**
     * Fields ending in Index, and the spouse fields, hold positions in ProfileFormatter or
     * HometownFormatter option lists. hometown, marriage, personality and job hold the stored
     * values themselves. A null means no choice has been made yet, and that null is what
     * updatePostsProgress tests for each step.
     */
    var spouseIncome: Int? = null
    var ageIndex: Int? = null
    var spouseCarIndex: Int? = null
    var spouseHouseIndex: Int? = null
    var job: String? = null
    var spouseLocationIndex: Int? = null
    var heightIndex: Int? = null
    var spouseHometownIndex: Int? = null
    var spouseAlcohol: Int? = null
    var hometown: Int? = null
    var locationIndex: Int? = null
    var houseIndex: Int? = null
    var carIndex: Int? = null
    var spouseAgeMax: Int? = null
    var incomeIndex: Int? = null
    var personality: Int? = null
    var spouseHeight: Int? = null
    var spouseAgeMin: Int? = null
    var marriage: Int? = null
    /**
     * Id of the post being edited, set only by bindPosts. While it is null, submitPosts creates a
     * new post instead of updating one.
     */
    var postsId: String? = null
    var spouseCigarettes: Int? = null

    /**
     * Each click listener below posts one ItemType here. Because setValue is used, the listeners
     * must fire on the main thread, and a later click replaces any value an observer has not yet
     * seen.
     */
    val navigationEvent = MutableLiveData<ItemType>()
    /**
     * Percentages written by updatePostsProgress. Both start at 0, and each call recomputes them
     * in full rather than adding to the previous value.
     */
    var maleProgress = MutableLiveData<Int>(0)
    var femaleProgress = MutableLiveData<Int>(0)

    /**
     * Display texts bound to the layout, set by bindProfile and bindPosts next to their backing
     * fields. introductionText and spouseRequirementText have no separate backing field, so
     * updatePostsProgress and buildCommunityBean read these two texts directly.
     */
    var ageText = ObservableField<String>()
    var locationText = ObservableField<String>()
    var hometownText = ObservableField<String>()
    var marriageText = ObservableField<String>()
    var heightText = ObservableField<String>()
    var personalityText = ObservableField<String>()
    var jobText = ObservableField<String>()
    var introductionText = ObservableField<String>()
    var incomeText = ObservableField<String>()
    var houseText = ObservableField<String>()
    var carText = ObservableField<String>()
    var spouseAgeText = ObservableField<String>()
    var spouseIncomeText = ObservableField<String>()
    var spouseLocationText = ObservableField<String>()
    var spouseHometownText = ObservableField<String>()
    var spouseRequirementText = ObservableField<String>()
    var spouseHouseText = ObservableField<String>()
    var spouseCarText = ObservableField<String>()
    var spouseHeightText = ObservableField<String>()
    var spouseCigarettesText = ObservableField<String>()
    var spouseAlcoholText = ObservableField<String>()

    /**
     * Photos of the post. bindPosts replaces the contents only when the loaded post carries a
     * photo list. buildCommunityBean hands out a copy, so a built bean never shares this list, and
     * updatePostsProgress looks only at its size.
     */
    var photos: ArrayList<CommunityEvvaNixBean.Photo> = ArrayList()

    /**
     * Each listener does nothing but send its own ItemType. The mapping does not follow field
     * order: for example, jobClick sends ItemTypeSix while locationClick sends ItemTypeTwo.
     */
    val ageClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeOne)
        }
    }
    val jobClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeSix)
        }
    }
    val locationClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeTwo)
        }
    }
    val hometownClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeThree)
        }
    }
    val marriageClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeFour)
        }
    }
    val heightClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeFive)
        }
    }
    val introductionClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeSeven)
        }
    }
    val incomeClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeTen)
        }
    }
    val houseClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeEight)
        }
    }
    val carClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeNine)
        }
    }
    val photoClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeEleven)
        }
    }
    val spouseAgeClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeTwelve)
        }
    }
    val spouseLocationClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeThirteen)
        }
    }
    val spouseHometownClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeFourteen)
        }
    }
    val spouseRequirementClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeFifteen)
        }
    }
    val spouseHouseClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeSixteen)
        }
    }
    val spouseCarClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeSeventeen)
        }
    }
    val spouseIncomeClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeEighteen)
        }
    }
    val spouseCigarettesClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeNineteen)
        }
    }
    val spouseAlcoholClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeTwenty)
        }
    }
    val spouseJobClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navigationEvent.setValue(ItemType.ItemTypeTwentyOne)
        }
    }

    /**
     * Created on first use, which is either the fetch in requestUserPostsInfo or a call from
     * submitPosts.
     */
    val userRepo by lazy { UserRepo() }

    /**
     * Applies each non-null argument to its display text and backing field and leaves the fields
     * of null arguments untouched, so a later call overwrites only what it carries. Age and height
     * are matched as strings against ProfileFormatter lists. For example, age 28 sets ageText to
     * "28" and ageIndex to the position of "28", or to -1 when the list lacks it.
     */
    fun bindProfile(
        age: Int?,
        location: String?,
        hometown: Int?,
        marriage: Int?,
        height: Int?,
        job: String?,
        introduction: String?,
        house: Int?,
        income: Int?,
        car: Int?
    ) {
        age?.let {
            ageText.set("$it")
            ageIndex = ProfileFormatter.getAgeList().indexOf("$it")
        }
        // The location is normalised first and kept only if the normalised name is found in the
        // area list. Otherwise an error is logged, and locationText and locationIndex keep their
        // earlier values.
        location?.let {
            val formatterLocation = HometownFormatter.formatLocation(it)
            val index = HometownFormatter.getAreaList().indexOf(formatterLocation)
            if (index != -1) {
                locationText.set(formatterLocation)
                locationIndex = index
            } else {
                KLog.logError(TAG, "在中国省份范围内没有匹配到此位置：$it")
            }
        }
        hometown?.let {
            hometownText.set(HometownFormatter.format(it))
            this.hometown = it
        }
        marriage?.let {
            marriageText.set(ProfileFormatter.formatMarriage(it))
            this.marriage = it
        }
        height?.let {
            heightText.set("$it")
            heightIndex = ProfileFormatter.getHeightList().indexOf("$it")
        }
        job?.let {
            // job is an id. The shown text is its name from JobUtil, while the id itself is stored
            // and later sent back by buildCommunityBean.
            jobText.set(JobUtil.getJobNameById(it))
            this.job = it
        }
        introduction?.let { introductionText.set(it) }
        // House and car use the same value-to-index mapping. Any value other than 1, -1 or 0 lands
        // on index 2, like 0 does, so after buildCommunityBean reverses it that value comes back
        // as 0, whereas 1 goes to index 0 and back to 1.
        house?.let {
            houseText.set(ProfileFormatter.formatHouse(it))
            //取值 1、-1、0 对应选项下标 0、1、2
            houseIndex = when (it) {
                0 -> 2
                -1 -> 1
                1 -> 0
                else -> 2
            }
        }
        car?.let {
            carText.set(ProfileFormatter.formatCar(it))
            carIndex = when (it) {
                0 -> 2
                -1 -> 1
                1 -> 0
                else -> 2
            }
        }
        // income is already a list position: it indexes getIncomeList() for the text and is stored
        // unchanged as incomeIndex.
        income?.let {
            incomeText.set(ProfileFormatter.getIncomeList()[it])
            incomeIndex = it
        }
    }

    /**
     * currentItem is the furthest form stage reached. Every section whose stage is at or below it
     * adds its filled fields, so the total is cumulative. Men and women use different stage
     * numbers and weights: each filled male field adds 6 and each female field adds 5. With every
     * field set and few photos, a man reaches 14 × 6 = 84 and a woman reaches 17 × 5 = 85.
     */
    fun updatePostsProgress(currentItem: Int, isMale: Boolean) {
        KLog.logDebug(TAG, "setPostsProgress->currentItem: $currentItem isMale: $isMale")

        var maleStep = 15
        var calculate = 16
        var femaleStep = 18
        var femalePerStepCount = 15
        var maleProgressPerStepCount = 6
        var femaleProgressPerStepCount = 5
        KLog.logDebug(
            TAG,
            "maleStep: $maleStep malePerStepCount: $maleProgressPerStepCount malePhotoStepCount: $calculate "
        )
        KLog.logDebug(
            TAG,
            "femaleStep: $femaleStep femalePerStepCount: $femaleProgressPerStepCount femalePhotoStepCount: $femalePerStepCount "
        )
        var mProgress = 0
        var fProgress = 0
        //基本信息（年龄、所在地、家乡）
        if (currentItem >= 0) {
            if (ageIndex != null) {
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
            if (locationIndex != null) {
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
            if (hometown != null) {
                //家乡
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
        }
        //个人情况（婚姻、身高或性格、工作）
        if (currentItem >= 1) {
            if (marriage != null) {
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
            // Height counts only for men and personality only for women, so either sex can earn at
            // most three steps in this stage.
            if (isMale) {
                if (heightIndex != null) {
                    mProgress += maleProgressPerStepCount
                }
            } else {
                if (personality != null) {
                    //性格
                    fProgress += femaleProgressPerStepCount
                }
            }
            // 工作
            if (job != null) {
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
        }

        //男生：年薪、房、车
        if (isMale && currentItem >= 2) {
            // Only men have this stage-2 block. For women, stage 2 is the introduction check
            // further down.
            if (incomeIndex != null && isMale) {
                //年薪
                mProgress += maleProgressPerStepCount
            }
            if (houseIndex != null && isMale) {
                //房
                mProgress += maleProgressPerStepCount
            }
            if (carIndex != null && isMale) {
                //车
                mProgress += maleProgressPerStepCount
            }
        }
        //个人简介
        if ((isMale && currentItem >= 3) || (!isMale && currentItem >= 2)) {
            // Only an empty or null introduction is skipped; text made of spaces still earns the
            // step.
            if (!introductionText.get().isNullOrEmpty()) {
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
        }

        //择偶标准（年龄、所在地、家乡）
        if ((isMale && currentItem >= 4) || (!isMale && currentItem >= 3)) {
            // For men the age step needs both bounds to be set. For women it is added whenever
            // this stage is reached, whether or not a range was chosen.
            if (isMale) {
                if (spouseAgeMax != null && spouseAgeMin != null) {
                    mProgress += maleProgressPerStepCount
                }
            } else {
                //年龄
                fProgress += femaleProgressPerStepCount
            }

            if (spouseLocationIndex != null) {
                //地
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
            if (spouseHometownIndex != null) {
                //家乡
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
        }

        //女生：择偶标准（房、车）
        if ((!isMale && currentItem >= 4)) {
            // Reaching stage 4 alone adds one female step before house and car are checked, so
            // this block is worth up to 3 × 5 = 15. The stage-5 block below follows the same
            // pattern.
            fProgress += femaleProgressPerStepCount
            if (spouseHouseIndex != null && !isMale) {
                //房
                fProgress += femaleProgressPerStepCount
            }
            if (spouseCarIndex != null && !isMale) {
                //车
                fProgress += femaleProgressPerStepCount
            }
        }
        //女生：择偶标准（抽烟、喝酒）
        if ((!isMale && currentItem >= 5)) {
            fProgress += femaleProgressPerStepCount
            if (spouseCigarettes != null && !isMale) {
                //抽烟
                fProgress += femaleProgressPerStepCount
            }
            if (spouseAlcohol != null && !isMale) {
                //喝酒
                fProgress += femaleProgressPerStepCount
            }
        }

        //择偶要求
        if ((isMale && currentItem >= 5) || (!isMale && currentItem >= 6)) {
            // The step is decided by the requirement text itself, since no separate requirement
            // field exists.
            if (!spouseRequirementText.get().isNullOrEmpty()) {
                mProgress += maleProgressPerStepCount
                fProgress += femaleProgressPerStepCount
            }
        }

        //照片多于三张时进度直接为 100
        if ((isMale && currentItem >= 6) || (!isMale && currentItem >= 7)) {
            // Four or more photos replace the sum with 100 for both sexes. With three photos the
            // summed totals stand, for example 84 for a fully filled male form.
            if (photos.size > 3) {
                //个人照片
                mProgress = 100
                fProgress = 100
            }
        }
        // Both LiveData values are always set, whichever sex is passed, and setValue requires this
        // call to run on the main thread.
        maleProgress.setValue(mProgress)
        femaleProgress.setValue(fProgress)
    }

    /**
     * Fallback used when no post could be loaded. It binds the signed-in user's stored profile,
     * does nothing when getUserInfo() returns null, and never touches postsId, photos, personality
     * or the spouse fields.
     */
    fun loadProfile() {
        val manager = UserManager.instance.getUserInfo()
        manager?.let {
            bindProfile(
                age = it.profile.age,
                location = it.showLocation,
                hometown = it.profile.hometown,
                marriage = it.profile.marriage,
                height = it.profile.height,
                job = it.profile.job,
                introduction = it.profile.introduction,
                house = it.profile.house,
                income = it.profile.income,
                car = it.profile.car
            )
        }

    }

    /**
     * Loads a saved post into the form; a null post leaves every field as it was. The fields
     * shared with the profile go through bindProfile first, then personality and the spouse block
     * are bound here.
     */
    fun bindPosts(data: CommunityEvvaNixBean?) {
        data?.let {
            postsId = data._id
            KLog.logDebug(TAG, "postsId: ${data._id}")
            data.photos?.let { list ->
                photos.clear()
                photos.addAll(list)
            }
            bindProfile(
                age = data.age,
                location = data.location,
                hometown = data.hometown,
                marriage = data.marriage,
                height = data.height,
                job = data.job,
                introduction = data.introduction,
                house = data.house,
                income = data.income,
                car = data.car
            )
            data.personality?.let { value ->
                personality = value
                personalityText.set(ProfileFormatter.formatPersonality(value))
            }
            // Spouse values are list positions converted with toInt(). Each one indexes its own
            // ProfileFormatter list to get the shown text and is kept as the matching field, which
            // buildCommunityBean writes back unchanged.
            data.spouse?.let { spouse ->
                spouse.age?.min?.let { min ->
                    spouseAgeMin = min.toInt()
                }
                spouse.age?.max?.let { max ->
                    spouseAgeMax = max.toInt()
                }
                // The range text needs both bounds. For example, min 0 and max 5 show the first
                // and sixth entries of getAgeList joined by "-". If either bound is missing, the
                // text falls back to getDefaultRequirement().
                if (spouseAgeMax != null && spouseAgeMin != null) {
                    val list = ProfileFormatter.getAgeList()
                    spouseAgeText.set(list[spouseAgeMin!!] + "-" + list[spouseAgeMax!!])
                } else {
                    spouseAgeText.set(getDefaultRequirement())
                }

                spouse.location?.let { location ->
                    spouseLocationText.set(location)
                    spouseLocationIndex = HometownFormatter.getAreaList().indexOf(location)
                }
                // The placeholder test looks at the field, not at the incoming value. A location
                // bound by an earlier call therefore keeps its old text instead of being reset to
                // the placeholder.
                if (spouseLocationIndex == null) {
                    spouseLocationText.set("不限")
                }
                // The requirement has no placeholder, so when the value is absent the previous
                // text stays.
                spouse.requirement?.let { value ->
                    spouseRequirementText.set(value)
                }
                spouse.hometown?.let { value ->
                    spouseHometownIndex = value.toInt()
                    spouseHometownText.set(HometownFormatter.format(value.toInt()))
                }
                if (spouseHometownIndex == null) {
                    spouseHometownText.set("不限")
                }
                // House, car, smoking and drinking get no placeholder when absent, unlike income
                // and height, which fall back to getDefaultRequirement().
                spouse.house?.let { value ->
                    spouseHouseText.set(ProfileFormatter.getHousingAltList()[value.toInt()])
                    spouseHouseIndex = value.toInt()
                }
                spouse.car?.let { value ->
                    spouseCarText.set(ProfileFormatter.getUnrestrictedList()[value.toInt()])
                    spouseCarIndex = value.toInt()
                }
                spouse.income?.let { value ->
                    spouseIncomeText.set(ProfileFormatter.getIncomeList()[value.toInt()])
                    spouseIncome = value.toInt()
                }
                if (spouseIncome == null) {
                    spouseIncomeText.set(getDefaultRequirement())
                }
                spouse.height?.let { value ->
                    spouseHeightText.set(ProfileFormatter.getHeightList()[value.toInt()])
                    spouseHeight = value.toInt()
                }
                if (spouseHeight == null) {
                    spouseHeightText.set(getDefaultRequirement())
                }
                spouse.cigarettes?.let { value ->
                    spouseCigarettesText.set(ProfileFormatter.getSmokingList()[value.toInt()])
                    spouseCigarettes = value.toInt()
                }
                spouse.alcohol?.let { value ->
                    spouseAlcoholText.set(ProfileFormatter.getDrinkingList()[value.toInt()])
                    spouseAlcohol = value.toInt()
                }
            }
        }
    }

    /**
     * This is the placeholder for unset age, income and height requirements: empty when
     * UserInfoUtils.hasPassword() is true, otherwise "不限".
     */
    fun getDefaultRequirement(): String {
        return if (UserInfoUtils.hasPassword()) "" else "不限"
    }

    /**
     * Builds a fresh bean from the current fields without changing them, so it can be called
     * repeatedly for the UI event, the refresh event and submission. Profile index fields are
     * turned back into stored values here, while income and most spouse fields go out as list
     * positions.
     */
    fun buildCommunityBean(): CommunityEvvaNixBean {
        // The age object is always attached to the spouse, even when both bounds are null.
        val spouseAge = CommunityEvvaNixBean.Spouse.Age()
        spouseAge.min = spouseAgeMin
        spouseAge.max = spouseAgeMax
        val spouse = CommunityEvvaNixBean.Spouse()
        spouse.age = spouseAge
        // The spouse location goes out as the name HometownFormatter.format gives for its area
        // index, not as the index.
        spouseLocationIndex?.let {
            spouse.location = HometownFormatter.format(it)
        }
        spouse.hometown = spouseHometownIndex
        spouse.requirement = spouseRequirementText.get()
        spouse.income = spouseIncome
        spouse.house = spouseHouseIndex
        spouse.car = spouseCarIndex
        spouse.height = spouseHeight
        spouse.cigarettes = spouseCigarettes
        spouse.alcohol = spouseAlcohol

        val data = CommunityEvvaNixBean()
        data._id = postsId
        // getOrNull turns an unmatched ageIndex of -1 into null, so no age is written.
        ageIndex?.let {
            ProfileFormatter.getAgeList().getOrNull(it)?.let { age -> data.age = age.toInt() }
        }


        val resource = arrayListOf<CommunityEvvaNixBean.Photo>()
        resource.addAll(photos)
        data.photos = resource
        // The own location is likewise sent as the formatted name for its area index.
        locationIndex?.let {
            data.location = HometownFormatter.format(it)
        }
        data.hometown = hometown
        data.marriage = marriage
        heightIndex?.let {
            data.height = ProfileFormatter.getHeightList()[it].toInt()
        }
        data.job = job
        data.income = incomeIndex
        //选项下标转回取值
        houseIndex?.let {
            data.house =
                when (it) {
                    0 -> 1
                    1 -> -1
                    2 -> 0
                    else -> 0
                }
        }
        carIndex?.let {
            data.car =
                when (it) {
                    0 -> 1
                    1 -> -1
                    2 -> 0
                    else -> 0
                }
        }
        // The introduction and the requirement come straight from their display texts, so they are
        // null when never set.
        data.introduction = introductionText.get()
        data.personality = personality
        data.spouse = spouse
        return data
    }

    /**
     * Runs in viewModelScope and stops without any UI event when PageManager has no top activity.
     * A successful fetch binds the returned post; a failed one binds the user's profile instead. A
     * success with null data binds nothing. In every case that gets past the activity check, the
     * UI event carries a bean built after binding.
     */
    fun requestUserPostsInfo() {
        viewModelScope.launch {
            PageManager.getTopActivity() ?: return@launch
            val result = userRepo.getMyEvvaNix(false)
            if (result.isSuccess) {
                bindPosts(result.data)
            } else {
                loadProfile()
            }
            sendUIEvent(ValueHolder(buildCommunityBean()))
        }
    }

    /**
     * Creates the post when postsId is null and otherwise updates it by id. On success it shows a
     * toast, posts PUBLISH_COMMUNITY_BLIND_DATE_SUCCESS on the default EventBus and calls
     * onViewClicked(). A failed result shows and sends nothing here.
     */
    fun submitPosts() {
        viewModelScope.launch {
            // postsId is read once into id, so the branch test and the update call use the same
            // value.
            val id = postsId
            if (id == null) {
                KLog.logDebug(TAG, "create posts")
                when (userRepo.createEvvaNix(buildCommunityBean()).isSuccess) {
                    true -> {
                        ToastUtils.showShort("发布脱单帖成功")
                        EventBus.getDefault().post(EventBusMessage<Any>("PUBLISH_COMMUNITY_BLIND_DATE_SUCCESS"))
                        onViewClicked()
                    }

                    else -> {

                    }
                }
            } else {
                KLog.logDebug(TAG, "update posts,postsId: $id")
                // The update passes the id as a separate argument, so _id is cleared on the built
                // copy only; the ViewModel's postsId stays set.
                val copy = buildCommunityBean()
                copy._id = null
                when (userRepo.updateEvvaNix(id, copy).isSuccess) {
                    true -> {
                        ToastUtils.showShort("修改脱单帖成功")
                        EventBus.getDefault().post(EventBusMessage<Any>("PUBLISH_COMMUNITY_BLIND_DATE_SUCCESS"))
                        onViewClicked()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Posts a freshly built bean under REFRESH_PUBLISH_POSTS_PROGRESS to subscribers of the
     * default EventBus, reflecting the fields as they are at the moment of the call.
     */
    fun postRefreshEvent() {
        EventBus.getDefault().post(EventBusMessage("REFRESH_PUBLISH_POSTS_PROGRESS", buildCommunityBean()))
    }

}

/*
 * Settings screen that shows the profile passed in the launching intent and lets the user change
 * avatar, nickname, sex and birthday, or log out. onCreate fills the labels from the
 * UserBasicDataBean extra, attaches click listeners and registers the result launcher used by the
 * nickname screen. Sex, birthday and avatar edits each post one field plus a millisecond timestamp
 * to /api/core/user/edit, with a "sign" header built by ParameterJointUtil.valueSort from a map
 * holding those same pairs, then post "nickRefresh" on EventBus. An avatar change runs in order:
 * pick an image, fetch a signed upload URL, PUT the file there with OkHttp, then save that URL
 * without its query string.
 */
package com.rentenor.snail.android.mine.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.GlideManage.GlideEngine
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.DialogUtil
import com.rentenor.snail.android.databinding.SetUiBinding
import com.rentenor.snail.android.dialog.DateSelectDialog
import com.rentenor.snail.android.dialog.DialogDelete
import com.rentenor.snail.android.dialog.SexDialog
import com.rentenor.snail.android.mine.bean.FileUrlBean
import com.rentenor.snail.android.mine.bean.UserBasicDataBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class SetUI: BaseViewBindingActivity<SetUiBinding>(),View.OnClickListener {

     /**
      * Assigned in getResultData during onCreate; the nickname click dereferences it with !!, so
      * that registration must stay in onCreate.
      */
     var launcher:ActivityResultLauncher<Intent>?=null


    lateinit var nickname:String

    lateinit var dataBean:UserBasicDataBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight,this)
        binding.included.tvTitle.text="设置"
        // The "data" extra must be a UserBasicDataBean, otherwise this cast throws and the screen
        // never opens.
        dataBean=intent.getSerializableExtra("data") as UserBasicDataBean

        nickname=dataBean.nickname
        val sex=dataBean.sex
        val birthday=dataBean.birthday
        val locationStr=dataBean.locationStr

      if(!TextUtils.isEmpty(nickname)){
          binding.tvName.text=nickname
      }
        // Only codes 1 and 2 have labels; any other value leaves the layout's default text in
        // place.
        if(sex==1){
            binding.tvSex.text="男"
        }else if(sex==2){
            binding.tvSex.text="女"
        }

        if(!TextUtils.isEmpty(birthday)){
            binding.tvBirthday.text=birthday
        }
        if(!TextUtils.isEmpty(locationStr)){
            binding.tvArea.text=locationStr
        }

        GlideUtil.setCircleImageView(dataBean.avatar,binding.ivHead,this)
        setView()
        getResultData()

    }

    private fun getResultData() {
        // The result is used only when data is present and resultCode is 100; the returned
        // "nickname" extra replaces both the field and the label.
        launcher= registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

            if(it.data!=null&&it.resultCode==100){

                nickname=it.data!!.getStringExtra("nickname").toString()
                binding.tvName.text=nickname

            }
        }
    }

    private fun setView() {

        binding.included.ivBack.setOnClickListener(this)
        binding.tvLoginOut.setOnClickListener(this)
        binding.reHead.setOnClickListener(this)
        binding.reName.setOnClickListener(this)
        binding.reSex.setOnClickListener(this)
        binding.reBirthday.setOnClickListener(this)
    }

    override fun getViewBinding(): SetUiBinding  = SetUiBinding.inflate(layoutInflater)

    override fun onClick(v: View) {

        when(v.id){

            R.id.ivBack -> {

                finish()
            }
            R.id.tvLoginOut -> {


                // On confirm the "token" key is removed from the default MMKV store before
                // MainActivity starts, and the CLEAR_TASK and NEW_TASK flags drop this screen and
                // everything under it from the back stack.
                DialogDelete.showDialog(supportFragmentManager, "确定退出登录？") {

                    MMKV.defaultMMKV().remove("token")
                    // This swaps the activity's own intent for the new one; it is safe to lose the
                    // original because the "data" extra was already read in onCreate.
                    this.setIntent(Intent(this, MainActivity::class.java))
                    this.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.startActivity(this.intent)
                }
            }

            R.id.reHead -> {

                openPhoto()
            }
            R.id.reName -> {


                // The current nickname is passed so the edit screen can start from it; its reply
                // comes back through launcher.
                this.setIntent(Intent(this,SetUserNickUI::class.java))
                this.intent.putExtra("nickname",nickname)
                launcher!!.launch(this.intent)

            }
            R.id.reSex -> {

                val dialog = SexDialog(this)
                dialog.show()
                dialog.setOnSexSelectData(object :SexDialog.OnSexSelect{
                    override fun sexSelect(content: String) {

                        // The label changes as soon as a value is chosen, before and regardless of
                        // the server call.
                        binding.tvSex.text=content
                        commitData(content)
                    }

                })

            }

            R.id.reBirthday -> {


                val dialog= DateSelectDialog(this,0)
                dialog.show()
                dialog.setTimeSeclectBack(object :DateSelectDialog.OnTimeStringSelect{
                    override fun onTimeSelect(string: String) {

                        binding.tvBirthday.text=string
                        commitBirthdayData(string)
                    }

                })

            }
        }
    }

    private fun commitBirthdayData(string: String) {


        // The same timestamp string goes into the JSON body and into paramMap, so the signed
        // values match the sent ones.
        val sign=System.currentTimeMillis().toString()
        val paramMap = HashMap<String, String>()
        paramMap["birthday"]=string
        paramMap["signTime"] =sign
        scopeDialog {


            Post<String>("/api/core/user/edit"){

                json("birthday" to string,"signTime" to sign)

                addHeader("sign", ParameterJointUtil.valueSort(paramMap))
            }.await()
            // Reached only when await returns without throwing, so listeners refresh only after
            // the server accepted the edit.
            EventBus.getDefault().post("nickRefresh")
        }
    }

    var createLoadingDialog:Dialog?=null

    private fun commitData(content: String) {

        // Any label other than the one for 1 is sent as "2".
        val sex:String=if(content=="男"){

            "1"
        }else{
            "2"
        }
        val sign=System.currentTimeMillis().toString()
        val paramMap = HashMap<String, String>()
        paramMap["sex"]=sex
        paramMap["signTime"] =sign
        scopeDialog {


            Post<String>("/api/core/user/edit"){

                json("sex" to sex,"signTime" to sign)

                addHeader("sign", ParameterJointUtil.valueSort(paramMap))
            }.await()
            EventBus.getDefault().post("nickRefresh")
        }


    }

    private fun openPhoto() {


        // On Android 11 and later, without all-files access the system settings page for this
        // package opens and the picker does not; the user has to tap the avatar row again after
        // granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //先判断有没有权限
            if (!Environment.isExternalStorageManager()) {
                startActivity( Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,Uri.fromParts("package",
                    packageName,null)))


            }else{

                selectPhotoView()
            }
        } else {
            selectPhotoView()
        }



    }

    private fun selectPhotoView() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object :OnResultCallbackListener<LocalMedia>{
                // Single selection mode means the list holds one item, so only index 0 is read.
                override fun onResult(result: ArrayList<LocalMedia>) {

                    compressPath=result[0].realPath

                    getOssUrl()
                }

                override fun onCancel() {

                }

            })
    }

    var compressPath:String?=null

    private fun getOssUrl(){

        // Stored in the field so the OkHttp callbacks in uploadFile can dismiss it after this
        // coroutine has already finished.
        createLoadingDialog = DialogUtil.createLoadingDialog(this, "加载...")
        val sign=System.currentTimeMillis().toString()
        val paramMap = HashMap<String, String>()
        // The signing map repeats the three JSON fields exactly, with "type" "10" and "suffix"
        // "png".
        paramMap["type"]="10"
        paramMap["suffix"]="png"
        paramMap["signTime"] =sign
        scopeNetLife {

            val fileUrlBean=Post<FileUrlBean>("/api/other/aliyun/oss/getUploadUrl"){


                json("type" to "10","suffix" to "png","signTime" to sign)
                addHeader("sign", ParameterJointUtil.valueSort(paramMap))
            }.await()

            // uploadFile only enqueues the PUT and returns at once, so this scope ends before the
            // upload does.
            uploadFile(fileUrlBean.signatureUrl)

        }.finally {
            // it is the throwable, or null on success; on the success path the dialog is left for
            // the upload callbacks to close.
            if (it != null) createLoadingDialog?.dismiss()
        }


    }

    /**
     * Runs on the main thread; compressPath must already hold the picked image's path from
     * selectPhotoView.
     */
    private fun uploadFile(signatureUrl: String) {

        val host = "${signatureUrl}"
        val okHttpClient =OkHttpClient.Builder().build()
            val mediaType = "application/octet-stream".toMediaTypeOrNull()
            val body: RequestBody = File(compressPath!!).asRequestBody(mediaType)
            val request: Request = Request.Builder()
                .url(host)
                .method("PUT", body)
                .addHeader("Content-Type", "application/octet-stream")
                .addHeader("x-oss-meta-author", "uploader")
                .build()
            val call = okHttpClient.newCall(request)
            // OkHttp runs these callbacks on a background thread, which is why the UI work below
            // goes through runOnUiThread.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {

                    createLoadingDialog!!.dismiss()
                }

                override fun onResponse(call: Call, response: Response) {

                    createLoadingDialog!!.dismiss()
                    // Only status 200 counts as success; any other code just closes the dialog
                    // with no saved avatar.
                    if (response.code==200){

                        //去掉签名参数得到图片地址
                        var responseurl = signatureUrl.split("?")[0]
                        // For example a signed URL "host/x.png?sig=1" becomes "host/x.png", the
                        // address sent to the server and shown below.
                        this@SetUI.runOnUiThread { commitUserHeadData(responseurl) }

                        this@SetUI.runOnUiThread { GlideUtil.setCircleImageView(responseurl,binding.ivHead,this@SetUI) }

                    }


                }
            })




    }

    /**
     * Uses the same endpoint and signing scheme as the sex and birthday edits, with "avatar" as
     * the single changed field.
     */
    private fun commitUserHeadData(content: String) {

        val sign=System.currentTimeMillis().toString()
        val paramMap = HashMap<String, String>()
        paramMap["avatar"]=content
        paramMap["signTime"] =sign
        scopeNetLife {


            Post<String>("/api/core/user/edit"){

                json("avatar" to content,"signTime" to sign)

                addHeader("sign", ParameterJointUtil.valueSort(paramMap))
            }.await()
            EventBus.getDefault().post("nickRefresh")
        }

    }

}

/*
 * Shows one intro screen image chosen by a callFrom argument. newInstance stores the argument in
 * the fragment's arguments bundle, and onCreate reads it back. onViewCreated then picks the image:
 * from the app config's intro screen list when images are enabled, or else from a bundled
 * drawable.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemIncludeBinding
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.prefs.AppState2
import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R

class SplashScreenFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding : ItemIncludeBinding
    private var callFrom = ""

    companion object {
        fun newInstance(callFrom: String): SplashScreenFragment {
            val myFragment = SplashScreenFragment()

            val args = Bundle()
            args.putString("callFrom", callFrom)
            myFragment.arguments = args

            return myFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives null, which toString turns into the text "null"; that
        // matches no branch below, so the image view keeps whatever the layout gives it.
        callFrom = arguments?.getString("callFrom").toString()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash_screen, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "First", "Second" and "Third" map to intro screen entries 0, 1 and 2 and to their own
        // fallback drawables; any other value does nothing.
        when(callFrom){
            "First"->{
                if(AppState2.imagesEnabled){
                    // Loads through Glide with the application context, not the fragment. A
                    // half-size thumbnail is shown first, and the fetched source data is cached on
                    // disk. A null config or screen list makes the loaded model null.
                    Glide.with(FacebookSdk.getApplicationContext()).load(AppState2.appConfig?.introScreens?.get(0)).thumbnail(0.50f).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.includedItem.imageView)
                }else{
                    binding.includedItem.imageView.setImageResource(R.drawable.ic_learning_video)
                }
            }
            "Second"->{
                if(AppState2.imagesEnabled){
                    Glide.with(FacebookSdk.getApplicationContext()).load(AppState2.appConfig?.introScreens?.get(1)).thumbnail(0.50f).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.includedItem.imageView)
                }else{
                    binding.includedItem.imageView.setImageResource(R.drawable.ic_textbook_que_solved)
                }

            }
            "Third"->{
                if(AppState2.imagesEnabled){
                    Glide.with(FacebookSdk.getApplicationContext()).load(AppState2.appConfig?.introScreens?.get(2)).thumbnail(0.50f).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.includedItem.imageView)
                }else{
                    binding.includedItem.imageView.setImageResource(R.drawable.ic_splash_que_answers)
                }

            }
        }

    }

    override fun onClick(v: View?) {

    }

}

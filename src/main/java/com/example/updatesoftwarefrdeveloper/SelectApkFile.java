/*
 * A file browser over external storage that opens APK files for installation. onCreate builds the
 * binding, creates the adapter, subscribes to the view model's file list and error LiveData, then
 * loads the storage root. Later loads come from taps and back presses, and each result reaches the
 * adapter through the files observer. pathStack mirrors the directories entered, so back walks up
 * one level at a time. Tapping an .apk file turns it into a FileProvider URI, resolves a name and
 * path from it, and starts ApkInstaller with both as extras.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FileAdapter;
import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;
import databinding.SelectApkFileBinding;
import app.file.item.FileItem;
import app.file.repo.FileRepository;
import util.ApkUriResolver;
import util.IntentExtras;
import app.files.FileViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;
import java.util.Stack;

public final class SelectApkFile extends AppCompatActivity {
    /**
     * Built directly with a new repository, so each instance of this screen has its own view
     * model.
     */
    private final FileViewModel viewModel = new FileViewModel(new FileRepository());
    public SelectApkFileBinding binding;
    /**
     * The top is the current directory; the bottom is the storage root pushed in onCreate.
     */
    private final Stack pathStack = new Stack();
    private FileAdapter adapter;

    private final void observeViewModel() {
        Function1<List, Unit> onFilesChanged = files -> {
            // An empty listing shows the empty view and passes an empty list on to the adapter.
            if (files.isEmpty()) {
                getBinding().emptyView.setVisibility(View.VISIBLE);
                files = CollectionsKt.emptyList();
            } else {
                getBinding().emptyView.setVisibility(View.GONE);
            }
            // setupRecyclerView runs before observeViewModel to set the adapter first.
            this.adapter.setFiles(files);
            return Unit.INSTANCE;
        };
        // Shows each non-null error message as a short toast.
        Function1<String, Unit> onError = message -> {
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        };
        // Both observers are tied to this activity's lifecycle, so updates arrive only while it is
        // active.
        this.viewModel.getFiles().observe(this, new LiveDataObserver(onFilesChanged));
        this.viewModel.getError().observe(this, new LiveDataObserver(onError));
    }

    private final void setupRecyclerView() {
        Function1<FileItem, Unit> itemClickHandler = item -> {
            // Entering a folder pushes its path before loading it, so back can return to the
            // parent.
            if (item.isDirectory()) {
                this.pathStack.push(item.getPath());
                this.viewModel.loadFiles(item.getPath());
            } else if (StringsKt.endsWith(item.getPath(), ".apk", false)) {
                try {
                    File file = new File(item.getPath());
                    // The authority must match a FileProvider declared for the app; a file outside
                    // its configured paths throws IllegalArgumentException, which is handled below
                    // with a cannot-access message.
                    Uri uri = FileProvider.getUriForFile(this,
                            "com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.fileprovider",
                            file);
                    Pair pair = ApkUriResolver.INSTANCE.resolve(uri, this);
                    String apkPath = (String) pair.getSecond();
                    String apkName = (String) pair.getFirst();
                    // Both the name (first) and the path (second) are needed to start the
                    // installer; returning right after skips the failure toast.
                    if (apkName != null && apkPath != null) {
                        Context context = SelectApkFile.this;
                        Intent intent = new Intent(SelectApkFile.this, ApkInstaller.class);
                        IntentExtras extras = IntentExtras.INSTANCE;
                        context.startActivity(intent.putExtra(extras.getApkNameKey(), apkName)
                                .putExtra(extras.getApkPathKey(), apkPath));
                        return Unit.INSTANCE;
                    }
                    Toast.makeText(this, "Failed to copy APK path.", Toast.LENGTH_SHORT).show();
                } catch (IllegalArgumentException e) {
                    Log.e("SelectApkFile", "Error obtaining URI for file: " + item.getPath(), e);
                    Toast.makeText(this, "Cannot access this file.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("SelectApkFile", "Unexpected error handling APK file: " + item.getPath(), e);
                    Toast.makeText(this, "An error occurred while accessing the APK.", Toast.LENGTH_SHORT).show();
                }
            }
            return Unit.INSTANCE;
        };
        this.adapter = new FileAdapter(itemClickHandler);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
    }

    public final SelectApkFileBinding getBinding() {
        SelectApkFileBinding selectApkFileBinding = this.binding;
        if (selectApkFileBinding != null) {
            return selectApkFileBinding;
        }
        // Throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(SelectApkFileBinding selectApkFileBinding) {
        Intrinsics.checkNotNullParameter(selectApkFileBinding, "<set-?>");
        this.binding = selectApkFileBinding;
    }

    @Override
    public void onBackPressed() {
        // Example: root then Download gives two entries; back pops Download and reloads root from
        // peek, and a further back with one entry leaves the screen.
        if (this.pathStack.size() > 1) {
            this.pathStack.pop();
            String path = (String) this.pathStack.peek();
            FileViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNull(path);
            viewModel.loadFiles(path);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectApkFileBinding inflate = SelectApkFileBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        setupRecyclerView();
        observeViewModel();

        String rootPath;
        try {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (SecurityException securityException) {
            Log.e("SelectApkFile", "Access to storage directory denied.", securityException);
            getBinding().errorText.setText("Permission denied for storage access.");
            getBinding().emptyView.setVisibility(View.VISIBLE);
            return; // Exit if permission is denied
        }

        this.pathStack.push(rootPath);
        this.viewModel.loadFiles(rootPath);
    }
}

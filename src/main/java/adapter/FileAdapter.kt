/*
 * Shows FileItem rows in a RecyclerView, each labelled with its name and with "Folder" or "APK"
 * chosen by its isDirectory flag. setFiles swaps in a whole new backing list and redraws every
 * row. onBindViewHolder reads each row by position from that list and sets the row's click to pass
 * the bound item to the callback given to the constructor.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.file.item.FileItem
import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R

// Rows of folders and APK files; a tap hands the row's item to onItemClick.
class FileAdapter(
    private val onItemClick: (FileItem) -> Unit
) : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setFiles is first called.
     */
    private var files: List<FileItem> = emptyList()

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The non-null assertions make creating a holder fail at once if item_file lacks either
        // view.
        val name: TextView = view.findViewById<TextView>(R.id.fileName)!!
        val type: TextView = view.findViewById<TextView>(R.id.fileType)!!
    }

    // Replaces all rows with the given listing.
    fun setFiles(list: List<FileItem>) {
        files = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = files[position]
        holder.name.text = item.name
        holder.type.text = if (item.isDirectory) "Folder" else "APK"
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = files.size
}

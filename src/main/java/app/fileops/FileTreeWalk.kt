/*
 * Walks a file tree lazily as a Sequence, yielding the root and every descendant either before its
 * children (TOP_DOWN) or after them (BOTTOM_UP). The iterator keeps a stack with one node per open
 * directory, and each node's step hands out its next file. When that file is a subdirectory,
 * computeNext pushes a node for it, so the subdirectory is yielded by its own node in the chosen
 * order. Each call to iterator starts an independent walk.
 */
package app.fileops

import java.io.File
import java.util.ArrayDeque

class FileTreeWalk(
    val root: File,
    val direction: FileWalkDirection,
) : Sequence<File> {

    /**
     * Checked against the stack size; at Int.MAX_VALUE every subdirectory is entered.
     */
    val maxDepth: Int = Int.MAX_VALUE

    override fun iterator(): Iterator<File> = WalkIterator()

    inner class WalkIterator : AbstractIterator<File>() {
        val stack = ArrayDeque<FileNode>()

        // A root that is neither a directory nor a file, for example a path that does not exist,
        // gives an empty sequence.
        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(SingleFileNode(root))
            } else {
                done()
            }
        }

        fun createNode(file: File): DirectoryNode {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirNode(file)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirNode(file)
            }
        }

        // A node returning null is exhausted, so it is popped and its parent resumes; the walk
        // ends only when the stack is empty.
        override fun computeNext() {
            while (stack.isNotEmpty()) {
                val node = stack.peek()
                val next = node.step()
                if (next == null) {
                    stack.pop()
                    continue
                }
                if (node is DirectoryNode) {
                    // A subdirectory gets its own node, which yields the directory itself in walk order
                    if (next != node.file && stack.size < maxDepth && next.isDirectory) {
                        stack.push(createNode(next))
                        continue
                    }
                }
                return setNext(next)
            }
            done()
        }

        inner class SingleFileNode(rootFile: File) : FileNode(rootFile) {
            var visited = false

            override fun step(): File? {
                if (visited) {
                    return null
                }
                visited = true
                return file
            }
        }

        inner class BottomUpDirNode(rootDir: File) : DirectoryNode(rootDir) {
            var visited = false
            var children: Array<File>? = null
            var childIndex = 0
            var finished = false
            override fun step(): File? {
                // Children are listed once, on the first step. If listFiles returns null, finished
                // prevents another attempt and the directory itself is yielded next. Example: a
                // directory holding files a and b yields a, b, the directory, then null.
                if (!finished && children == null) {
                    children = file.listFiles()
                    if (children == null) {
                        finished = true
                    }
                }
                children?.let {
                    if (childIndex < it.size) {
                        return it[childIndex++]
                    }
                }

                if (!visited) {
                    visited = true
                    return file
                }
                return null
            }
        }

        inner class TopDownDirNode(rootDir: File) : DirectoryNode(rootDir) {
            var visited = false
            var children: Array<File>? = null
            var childIndex = 0
            override fun step(): File? {
                // The directory is yielded first; a null or empty listing then ends this node at
                // once.
                if (!visited) {
                    visited = true
                    return file
                }
                if (children == null || childIndex < children!!.size) {
                    if (children == null) {
                        children = file.listFiles()
                        if (children.isNullOrEmpty()) {
                            return null
                        }
                    }
                    return children!![childIndex++]
                }
                return null
            }
        }
    }

    abstract class FileNode(val file: File) {
        abstract fun step(): File?
    }

    abstract class DirectoryNode(rootDir: File) : FileNode(rootDir)

}

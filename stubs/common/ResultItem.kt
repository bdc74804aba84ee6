// Stand-in for a DataStore internal: the kind of item a ResultHolder keeps.
package common

open class ResultItem
